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

/**
 * The target's type depends on action, so a mismatched pairing fails with a ClassCastException.
 * For actions 0 to 3 and 5, value is a row position. For 4 and the default, it is a flag.
 */
public final class ResultObserver extends DialogObserver {
    public final int action;
    public final Object target;
    public final int value;

    /**
     * Argument order is target, context, value, then action. Value comes before action.
     */
    public ResultObserver(Object obj, Context context, int i, int i2) {
        super(context);
        this.action = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void onNext(Object obj) {
        Object obj2 = this.target;
        int i = this.value;
        switch (this.action) {
            case 0: {
                ((AddressMangerActivity) obj2).adapter.removeItem(i);
                return;
            }
            case 1:
                ((BuyOrderFragment) obj2).adapter.removeItem(i);
                return;
            case 2:
                ((StoreOrderFragment) obj2).adapter.removeItem(i);
                return;
            case 3:
                ((TransferOrderFragment) obj2).adapter.removeItem(i);
                return;
            case 4: {
                BankModel bankModel = (BankModel) obj;
                AddBankCardActivity addBankCardActivity = (AddBankCardActivity) obj2;
                // A value of 1 finishes with result 10018. Otherwise the returned card id is put
                // into the delete popup and its countdown starts.
                if (i == 1) {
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
                ((BankCardActivity) obj2).adapter.removeItem(i);
                return;
            }
            default: {
                BankModel bankModel = (BankModel) obj;
                BindBankFragment bindBankFragment = (BindBankFragment) obj2;
                if (i == 1) {
                    // The update_userInfo event is posted before the host activity closes.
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
