/*
 * Sends the bank-card SMS-code request with request type 1 when the dialog is confirmed. Phone and
 * card number are fixed when the listener is created, while all other fields are read from the
 * form at confirm time.
 */
package app.wallet.handlers;

import com.example.common.widget.ConfigDialog;

public final class SmsCodeConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final BindBankFragment fragment;
    public final String phone;
    public final String cardNo;

    public SmsCodeConfirmListener(BindBankFragment bindBankFragment, String phone, String cardNo) {
        this.fragment = bindBankFragment;
        this.phone = phone;
        this.cardNo = cardNo;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public void onConfirmClick() {
        BindBankFragment.sendBindSmsCode(this.fragment, this.phone, this.cardNo, 1);
    }
}
