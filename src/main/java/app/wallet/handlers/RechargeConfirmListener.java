/*
 * Sends the recharge request when the dialog is confirmed. It builds a parameter map with the
 * amount and, when non-empty, the remark field, then calls the user service's toRecharge. The
 * request goes through the activity's lifecycle binding, thread transformer and a loading
 * transformer, and a ResultObserver with code 21 receives the result. Cancelling does nothing.
 */
package app.wallet.handlers;

import android.text.TextUtils;

import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import http.ApiClient;
import app.databinding.RechargeBinding;
import app.goods.detail.ResultObserver;
import com.example.common.util.CollectionUtils;

public final class RechargeConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final RechargeClickListener outer;
    public final String amount;

    public RechargeConfirmListener(RechargeClickListener outer, String string) {
        this.outer = outer;
        this.amount = string;
    }

    @Override
    public final void onConfirmClick() {
        // The activity is a RechargeActivity typed as BaseActivity; the RechargeBinding cast below
        // relies on that.
        BaseActivity activity = this.outer.activity;
        HashMap<String, Object> map = new HashMap<>();
        // The amount is sent as the validated string the user typed, not as a number.
        map.put("amount", this.amount);
        String remark = CollectionUtils.getText(((RechargeBinding) activity.binding).etRemark);
        // An empty remark is left out of the map entirely rather than sent as an empty value.
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        Observable observable = ApiClient.userService().toRecharge(map);
        ActivityEvent event = ActivityEvent.DESTROY;
        // bindUntilEvent with DESTROY ends the subscription when the activity is destroyed, so a
        // late response is not delivered to a closed screen.
        observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, event)).compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, false, 0)).subscribe(new ResultObserver(activity, activity, 21));
    }

    @Override
    public final void onCancelClick() {
    }
}
