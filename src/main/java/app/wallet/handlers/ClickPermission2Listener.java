/*
 * Handles a click on image slot 2 of MerchantRegisterFragment. If CollectionUtils.hasPermissions
 * reports success, the image picker opens at once. Otherwise an insufficient-permissions dialog
 * appears, and its confirm button, handled by ConfirmPermission2Listener, opens the same slot's
 * picker without checking again.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

public final class ClickPermission2Listener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public ClickPermission2Listener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (CollectionUtils.hasPermissions(this.fragment.getContext(), null)) {
            MerchantRegisterFragment merchantRegisterFragment = this.fragment;
            // Slot 2 uses ivCardEmblem, tvUpdateCardEmblem and tvAgainCardEmblem. The number and
            // the views must stay paired.
            MerchantRegisterFragment.pickImage(merchantRegisterFragment, 2, merchantRegisterFragment.binding.ivCardEmblem, merchantRegisterFragment.binding.tvUpdateCardEmblem, merchantRegisterFragment.binding.tvAgainCardEmblem);
            return;
        }
        // The dialog's listener holds this instance and reaches the fragment through it.
        new ConfigDialog(this.fragment.getContext()).builder().setTitle(this.fragment.getString(R.string.insufficient_permissions)).setContent(this.fragment.getString(R.string.insufficient_permissions_tips)).setConfirmAndCancelOnListener(new ConfirmPermission2Listener(this)).show();
    }
}
