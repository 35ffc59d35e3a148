/*
 * Handles successful responses for several screens; the action code decides how the target is cast
 * and what changes. Codes 0, 1, 2, 3 and 5 remove the adapter item at the index held in value,
 * from the address list, three order list fragments or the bank card list. Code 4 and any other
 * code handle bank card responses: a value of 1 closes the screen, and any other value passes the
 * returned card id to the delete popup and starts its countdown.
 */
package app.mine;

import app.buyorder.BuyOrderFragment;
import app.buyorder.StoreOrderFragment;
import app.buyorder.TransferOrderFragment;
import app.event.MessageEvent;
import app.wallet.handlers.BindBankFragment;

import android.content.Context;

import com.example.barrel_sake.bean.BankModel;
import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.barrel_sake.mine.AddressMangerActivity;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.retrofit.DialogObserver;

public final class ResultObserver extends DialogObserver {
    public final int action;
    /**
     * Cast according to the action code. A target whose class does not match its code throws
     * ClassCastException on the first response.
     */
    public final Object target;
    /**
     * An adapter position for the removal codes, or a mode flag for the bank card codes.
     */
    public final int value;

    public ResultObserver(Object target, Context context, int value, int action) {
        super(context);
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onNext(Object response) {
        Object target = this.target;
        int value = this.value;
        switch (this.action) {
            case 0: {
                ((AddressMangerActivity) target).adapter.removeItem(value);
                return;
            }
            case 1:
                ((BuyOrderFragment) target).adapter.removeItem(value);
                return;
            case 2:
                ((StoreOrderFragment) target).adapter.removeItem(value);
                return;
            case 3:
                ((TransferOrderFragment) target).adapter.removeItem(value);
                return;
            case 4: {
                BankModel bankModel = (BankModel) response;
                AddBankCardActivity addBankCardActivity = (AddBankCardActivity) target;
                if (value == 1) {
                    // The screen closes with result code 10018 for its caller.
                    addBankCardActivity.setResult(10018);
                    addBankCardActivity.finish();
                    return;
                }
                DelBankCardPopup delBankCardPopup = addBankCardActivity.deletePopup;
                delBankCardPopup.cardId = bankModel.getCardIdZj();
                ((TimeCountDown) delBankCardPopup.binding.countDown).initTimer();
                return;
            }
            case 5: {
                ((BankCardActivity) target).adapter.removeItem(value);
                return;
            }
            default: {
                BankModel bankModel = (BankModel) response;
                BindBankFragment bindBankFragment = (BindBankFragment) target;
                if (value == 1) {
                    // Posts the update_userInfo MessageEvent on the default EventBus, then
                    // finishes the fragment's host activity.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("update_userInfo"));
                    bindBankFragment.getActivity().finish();
                    return;
                }
                DelBankCardPopup delBankCardPopup = bindBankFragment.delCardPopup;
                delBankCardPopup.cardId = bankModel.getCardIdZj();
                ((TimeCountDown) delBankCardPopup.binding.countDown).initTimer();
                return;
            }
        }
    }
}
