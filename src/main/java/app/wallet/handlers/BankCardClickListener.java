/*
 * Handles the back and submit clicks on the add-card screen by mode. On submit it reads the first,
 * second and fifth form inputs and builds a label from the first input's text followed by the last
 * four characters of the second input in parentheses. It then asks for confirmation. Card types
 * "04" and "05" get a confirm dialog whose confirm goes to BankCardDeleteListener. Other types get
 * a bottom popup with a DetectionDataBinding listener, and that popup is stored in deletePopup so
 * AddBankCardObserver can dismiss it once the request succeeds.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.common.widget.ConfigDialog;
import com.lxj.xpopup.XPopup;

import java.util.Locale;

import app.databinding.FormBinding;
import app.detection.DetectionDataBinding;
import app.files.ColorResolver;

public final class BankCardClickListener implements View.OnClickListener {
    public final int mode;
    public final AddBankCardActivity activity;

    public BankCardClickListener(AddBankCardActivity activityinner, int modeinner) {
        this.mode = modeinner;
        this.activity = activityinner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                break;
            }
            default: {
                AddBankCardActivity addBankCardActivity = this.activity;
                if (!addBankCardActivity.cardType.equals("04") && !addBankCardActivity.cardType.equals("05")) {
                    // In this branch the card text is used as typed, spaces included, both for the
                    // label and for the listener.
                    String bankCard = ((FormBinding)addBankCardActivity.binding).secondInput.getText().toString();
                    String userName = ((FormBinding)addBankCardActivity.binding).fifthInput.getText().toString();
                    // Only the last four characters are shown. For example, "6222020012345678"
                    // gives the first input's text followed by "(5678)", while text of four
                    // characters or fewer is shown whole.
                    String content = String.format(Locale.getDefault(), ((FormBinding)addBankCardActivity.binding).firstInput.getText().toString() + "(%s)", bankCard.length() > 4 ? bankCard.substring(bankCard.length() - 4, bankCard.length()) : bankCard);
                    XPopup.Builder builder = new XPopup.Builder(addBankCardActivity).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE).navigationBarColor(ColorResolver.getColor(addBankCardActivity, R.color.background_info_two)).isLightNavigationBar(true).isLightStatusBar(false).enableDrag(true).isThreeDrag(false);
                    DelBankCardPopup delBankCardPopup = new DelBankCardPopup(addBankCardActivity, content, userName);
                    delBankCardPopup.listener = new DetectionDataBinding(addBankCardActivity, userName, bankCard, 6, false);
                    // The popup is kept on the activity rather than as a local so it can be
                    // dismissed from the network observer later.
                    addBankCardActivity.deletePopup = (DelBankCardPopup)builder.asCustom(delBankCardPopup);
                    addBankCardActivity.deletePopup.show();
                } else {
                    // Spaces are removed first, so "6222 0200 1234 5678" becomes
                    // "6222020012345678" before both the label and the confirm listener use it.
                    String bankCard = ((FormBinding)addBankCardActivity.binding).secondInput.getText().toString().replaceAll(" ", "");
                    String userName = ((FormBinding)addBankCardActivity.binding).fifthInput.getText().toString();
                    String content = String.format(Locale.getDefault(), ((FormBinding)addBankCardActivity.binding).firstInput.getText().toString() + "(%s)", bankCard.length() > 4 ? bankCard.substring(bankCard.length() - 4, bankCard.length()) : bankCard);
                    // Confirming hands the holder name and the space-free card number to
                    // BankCardDeleteListener.
                    new ConfigDialog(addBankCardActivity).builder().setTitle("\u7ed1\u5b9a\u94f6\u884c\u5361").setContent(content).setConfirmAndCancelOnListener(new BankCardDeleteListener(addBankCardActivity, userName, bankCard)).show();
                }
            }
        }
    }
}
