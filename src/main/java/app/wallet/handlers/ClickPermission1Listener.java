/*
 * Handles a click on image slot 1 of MerchantRegisterFragment. If CollectionUtils.hasPermissions
 * reports success, the image picker opens at once. Otherwise an insufficient-permissions dialog
 * appears, and its confirm button, handled by ConfirmPermission1Listener, opens the same slot's
 * picker without checking again.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

public final class ClickPermission1Listener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public ClickPermission1Listener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (CollectionUtils.hasPermissions(this.fragment.getContext(), null)) {
            MerchantRegisterFragment merchantRegisterFragment = this.fragment;
            // Slot 1 uses ivCardAvatar, tvUpdateCardAvatar and tvAgainCardAvatar. The number and
            // the views must stay paired.
            MerchantRegisterFragment.pickImage(merchantRegisterFragment, 1, merchantRegisterFragment.binding.ivCardAvatar, merchantRegisterFragment.binding.tvUpdateCardAvatar, merchantRegisterFragment.binding.tvAgainCardAvatar);
            return;
        }
        // The dialog's listener holds this instance and reaches the fragment through it.
        new ConfigDialog(this.fragment.getContext()).builder().setTitle(this.fragment.getString(R.string.insufficient_permissions)).setContent(this.fragment.getString(R.string.insufficient_permissions_tips)).setConfirmAndCancelOnListener(new ConfirmPermission1Listener(this)).show();
    }
}
