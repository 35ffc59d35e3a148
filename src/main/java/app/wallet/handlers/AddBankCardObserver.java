/*
 * Receives network responses for the add-card screen, and the mode chosen at construction decides
 * how each one is used. Mode 0 stores the received option model on the activity; the card-type and
 * ID-type pickers do nothing until it is set. Any other mode dismisses the delete popup, sets
 * result code 10018 and finishes the screen, which sends that code back to whatever launched it
 * for a result.
 */
package app.wallet.handlers;

import android.content.Context;

import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.common.retrofit.DialogObserver;

public final class AddBankCardObserver extends DialogObserver {
    public final int mode;
    public final AddBankCardActivity activity;

    public AddBankCardObserver(AddBankCardActivity activityinner, Context context, int modeinner) {
        super(context);
        this.mode = modeinner;
        this.activity = activityinner;
    }

    @Override
    public final void onNext(Object baseModel) {
        switch (this.mode) {
            case 0: {
                // A mode-0 observer must only receive an OpenAccountOptionModel, or this cast
                // throws ClassCastException.
                OpenAccountOptionModel model = (OpenAccountOptionModel)baseModel;
                this.activity.optionModel = model;
                break;
            }
            default: {
                AddBankCardActivity addBankCardActivity = this.activity;
                // deletePopup is assigned when BankCardClickListener shows its bottom popup, and
                // it must be non-null here or dismiss throws.
                addBankCardActivity.deletePopup.dismiss();
                this.activity.setResult(10018);
                addBankCardActivity.finish();
            }
        }
    }
}
