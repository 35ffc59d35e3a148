/*
 * Holds the views of the code sheet: the back button, the account text, the confirm button, the
 * TimeCountDown, the tips and title texts and the VerificationCodeInputView. All of them are fixed
 * by the constructor. getRoot returns the BLLinearLayout that contains them.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.TimeCountDown;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of popup_del_bank_card, the SMS code sheet of binding a bank card (DelBankCardPopup).
 */
public final class SendCodeBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView backButton;
    public final MediumBoldTextView bankAccount;
    public final MediumBoldTextView confirmButton;
    public final TimeCountDown countDown;
    public final TextView phoneSendTips;
    public final TextView titleView;
    public final VerificationCodeInputView codeInput;

    /**
     * Two MediumBoldTextViews and two TextViews sit side by side in the arguments. The types can't
     * catch bankAccount swapped with confirmButton, or phoneSendTips swapped with titleView, so
     * callers must keep this order.
     */
    public SendCodeBinding(BLLinearLayout root, ImageView backButton, MediumBoldTextView bankAccount,
            MediumBoldTextView confirmButton, TimeCountDown countDown, TextView phoneSendTips,
            TextView titleView, VerificationCodeInputView codeInput) {
        this.root = root;
        this.backButton = backButton;
        this.bankAccount = bankAccount;
        this.confirmButton = confirmButton;
        this.countDown = countDown;
        this.phoneSendTips = phoneSendTips;
        this.titleView = titleView;
        this.codeInput = codeInput;
    }

    @Override
    public View getRoot() {
        // Returns the sheet's outer layout, the view a popup attaches.
        return root;
    }
}
