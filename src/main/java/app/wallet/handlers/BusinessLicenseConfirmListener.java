/*
 * Handles the confirm button of the insufficient-permission dialog for the business licence. It
 * reaches the fragment through the click listener that built the dialog and repeats that
 * listener's pickImage call for slot 3.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

/**
 * Confirm on the insufficient-permission dialog still opens the picker for slot 3. Cancel does
 * nothing.
 */
public final class BusinessLicenseConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    /**
     * The click listener that showed the dialog; only its fragment is used.
     */
    public final BusinessLicenseClickListener parent;

    public BusinessLicenseConfirmListener(BusinessLicenseClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Same slot and views as the direct path, so the picker fills the same licence row.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 3, merchantRegisterFragment.binding.ivBusinessLicense, merchantRegisterFragment.binding.tvUpdateBusinessLicense, merchantRegisterFragment.binding.tvAgainBusinessLicense);
    }
}
