/*
 * Opens the bank-card type picker on the add-card screen. Nothing happens until the activity's
 * option model has been set. The popup is then built once from the model's card-type list, cached
 * on the activity and shown again on later clicks. Choices are routed through a CallbackRouter
 * created with this listener and code 22.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.lxj.xpopup.XPopup;

import app.files.ColorResolver;
import app.layout.CallbackRouter;

public final class BankTypeClickListener implements View.OnClickListener {
    public final AddBankCardActivity activity;

    public BankTypeClickListener(AddBankCardActivity addBankCardActivity) {
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onClick(View view) {
        AddBankCardActivity addBankCardActivity = this.activity;
        // A click before the options have arrived is ignored, so no picker with an empty list is
        // ever shown.
        if (addBankCardActivity.optionModel != null) {
            // Because the popup is cached, its list reflects the option model at the first click;
            // clearing cardTypePopup forces a rebuild from the current model.
            if (addBankCardActivity.cardTypePopup == null) {
                XPopup.Builder builder = new XPopup.Builder(addBankCardActivity).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE).navigationBarColor(ColorResolver.getColor(addBankCardActivity, R.color.background_info_two)).isLightNavigationBar(true).isLightStatusBar(false).enableDrag(true).isThreeDrag(false);
                ChooseOptionsPopup chooseOptionsPopup = new ChooseOptionsPopup(addBankCardActivity, addBankCardActivity.getString(R.string.bank_card_type), addBankCardActivity.optionModel.getCardTypeListZj(), 0);
                chooseOptionsPopup.optionSelectListener = new CallbackRouter(this, 22);
                addBankCardActivity.cardTypePopup = builder.asCustom(chooseOptionsPopup);
            }
            addBankCardActivity.cardTypePopup.show();
        }
    }
}
