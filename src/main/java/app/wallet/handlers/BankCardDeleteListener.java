/*
 * Confirm callback for the add-card dialog. Confirming calls AddBankCardActivity.sendBindSmsCode
 * with the stored holder name, the card number and the argument 1, and cancelling does nothing.
 */
package app.wallet.handlers;

import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.common.widget.ConfigDialog;

public final class BankCardDeleteListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final AddBankCardActivity activity;
    public final String holderName;
    public final String cardNumber;

    /**
     * The second argument is the holder name and the third is the card number;
     * BankCardClickListener passes them in that order.
     */
    public BankCardDeleteListener(AddBankCardActivity addBankCardActivity, String string, String string2) {
        this.activity = addBankCardActivity;
        this.holderName = string;
        this.cardNumber = string2;
    }

    @Override
    public final void onConfirmClick() {
        AddBankCardActivity.sendBindSmsCode(this.activity, this.holderName, this.cardNumber, 1);
    }

    @Override
    public final void onCancelClick() {
    }
}
