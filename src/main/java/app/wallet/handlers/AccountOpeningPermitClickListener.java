/*
 * Handles a tap on the account opening permit row of the merchant form. When
 * CollectionUtils.hasPermissions passes, pickImage opens at once for slot 4 with the permit image
 * view and its update and again labels. Otherwise an insufficient-permission ConfigDialog appears,
 * and its AccountOpeningPermitConfirmListener makes the same call on confirm. Both paths pass
 * identical arguments, so what slot 4 receives does not depend on which path ran.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

/**
 * Picks an image for slot 4 (account opening permit) of the merchant form.
 */
public final class AccountOpeningPermitClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public AccountOpeningPermitClickListener(MerchantRegisterFragment merchantRegisterFragment) {
        this.fragment = merchantRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If the check passes, the picker opens at once. Otherwise a dialog appears whose confirm
        // opens the same picker.
        if (CollectionUtils.hasPermissions(this.fragment.getContext(), null)) {
            MerchantRegisterFragment merchantRegisterFragment = this.fragment;
            MerchantRegisterFragment.pickImage(merchantRegisterFragment, 4, merchantRegisterFragment.binding.ivAccountOpeningPermit, merchantRegisterFragment.binding.tvUpdateAccountOpeningPermit, merchantRegisterFragment.binding.tvAgainAccountOpeningPermit);
            // Returning here keeps the dialog from also appearing after the picker opened.
            return;
        }
        // The dialog's listener holds this object, so the fragment is read from it when confirm is
        // pressed.
        new ConfigDialog(this.fragment.getContext()).builder().setTitle(this.fragment.getString(R.string.insufficient_permissions)).setContent(this.fragment.getString(R.string.insufficient_permissions_tips)).setConfirmAndCancelOnListener(new AccountOpeningPermitConfirmListener(this)).show();
    }
}
