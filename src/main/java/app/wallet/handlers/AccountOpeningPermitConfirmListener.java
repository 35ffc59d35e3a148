/*
 * Handles the confirm button of the insufficient-permission dialog for the account opening permit.
 * It reaches the fragment through the click listener that built the dialog and repeats that
 * listener's pickImage call for slot 4.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

/**
 * Confirm on the insufficient-permission dialog still opens the picker for slot 4. Cancel does
 * nothing.
 */
public final class AccountOpeningPermitConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    /**
     * The click listener that showed the dialog; only its fragment is used.
     */
    public final AccountOpeningPermitClickListener parent;

    public AccountOpeningPermitConfirmListener(AccountOpeningPermitClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        MerchantRegisterFragment merchantRegisterFragment = this.parent.fragment;
        // Same slot and views as the direct path, so the picker fills the same permit row.
        MerchantRegisterFragment.pickImage(merchantRegisterFragment, 4, merchantRegisterFragment.binding.ivAccountOpeningPermit, merchantRegisterFragment.binding.tvUpdateAccountOpeningPermit, merchantRegisterFragment.binding.tvAgainAccountOpeningPermit);
    }
}
