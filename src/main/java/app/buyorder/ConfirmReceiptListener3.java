package app.buyorder;

import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import http.ApiClient;
import com.example.common.base.LoadingTransformer;

/**
 * Details button 13: confirm sends the confirm-receipt request for one order; cancel sends
 * nothing.
 */
public final class ConfirmReceiptListener3 implements ConfigDialog.ConfirmAndCancelOnListener {

    public final OrderDetailsActivity activity;
    public final long orderId;

    public ConfirmReceiptListener3(OrderDetailsActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        ApiClient.indexService().confirmReceipt(params)
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new OrderDetailObserver(activity, activity, 8));
    }
}
