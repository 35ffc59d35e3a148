/*
 * Handles the confirm button of the insufficient-permission dialog for the account licence slot.
 * It reaches the fragment through the click listener that built the dialog, then opens the image
 * picker for slot 5.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

/**
 * Confirm on the insufficient-permission dialog still opens the picker for slot 5. Cancel does
 * nothing.
 */
public final class AccountLicenseConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    /**
     * The click listener that showed the dialog; its fragment is read only when confirm is
     * pressed.
     */
    public final AccountLicenseClickListener parent;

    public AccountLicenseConfirmListener(AccountLicenseClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Passes slot 5 with the licence image view and its update and again labels.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 5, merchantRegisterFragment.binding.ivAccountLicense, merchantRegisterFragment.binding.tvUpdateAccountLicense, merchantRegisterFragment.binding.tvAgainAccountLicense);
    }
}
