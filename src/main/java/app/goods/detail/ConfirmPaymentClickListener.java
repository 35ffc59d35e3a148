/*
 * Handles clicks on the payment confirmation screen, with mode picking the action. Mode 0 closes
 * the screen, and modes 1 and 2 step the deposit period up or down by periodStep and show it in
 * the period field. Any other mode sends the order-pay check, whose result PayInfoObserver handles
 * in mode 1; that request ends when the activity is destroyed.
 */
package app.goods.detail;

import android.view.View;

import http.ApiClient;

import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 确认支付点击事件
 */
public final class ConfirmPaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final ConfirmPaymentActivity activity;

    public ConfirmPaymentClickListener(ConfirmPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmPaymentActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.depositPeriod += activity.periodStep;
                activity.binding.etDepositPeriod.setText(String.valueOf(activity.depositPeriod));
                break;
            case 2:
                // Lowering happens only while the period is above one step, so it cannot drop
                // below periodStep: with a step of 30, 60 becomes 30 and a further tap changes
                // nothing.
                if (activity.depositPeriod > activity.periodStep) {
                    activity.depositPeriod -= activity.periodStep;
                    activity.binding.etDepositPeriod.setText(String.valueOf(activity.depositPeriod));
                }
                break;
            default:
                activity.normalizeQuantity();
                HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", activity.orderId);
                // The storage switch state is sent as 1 when on and 0 when off.
                map.put("store", activity.binding.svOnePieceStorage.isChecked() ? 1 : 0);
                map.put("storeDuration", activity.depositPeriod);
                map.put("payType", activity.payType.getPayTypeZj());
                Observable observable = ApiClient.indexService().judgeOrderPay(map);
                observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                        .compose(activity.threadTransformer).compose(new LoadingTransformer(activity, false, 0))
                        .subscribe(new PayInfoObserver(activity, activity, 1));
        }
    }
}
