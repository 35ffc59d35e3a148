/*
 * Deletes a bank card once the user confirms the dialog. The card's id is sent to the deleteBank
 * endpoint, and the reply goes to ResultObserver tagged with the stored requestCode. Cancel takes
 * no action.
 */
package app.wallet.handlers;

import com.example.barrel_sake.bean.BankModel;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import http.ApiClient;
import app.mine.ResultObserver;
import io.reactivex.Observable;

import java.util.HashMap;

public final class DeleteBankCardListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final BankCardActivity activity;
    public final BankModel bankModel;
    public final int requestCode;

    public DeleteBankCardListener(BankCardActivity activity, BankModel bankModel, int requestCode) {
        this.activity = activity;
        this.bankModel = bankModel;
        this.requestCode = requestCode;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        // Read at confirm time from the model given at construction; the long is boxed into the
        // map as a Long.
        long cardId = bankModel.getCardIdZj();
        BaseActivity baseActivity = activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardId", cardId);
        Observable observable = ApiClient.userService().deleteBank(map);
        // Bound to the activity's DESTROY event so the subscription ends with the activity, with a
        // loading indicator shown while the request runs.
        observable.compose(RxLifecycle.bindUntilEvent(baseActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(baseActivity.threadTransformer)
                .compose(new LoadingTransformer(baseActivity, true, 0)).subscribe(new ResultObserver(baseActivity, baseActivity, requestCode, 5));
    }
}
