/*
 * Sends a cancel-transfer request for one order when the user confirms a dialog; declining does
 * nothing. The request is bound to the activity's lifecycle, runs through the activity's thread
 * transformer and a loading indicator, and its response goes to an OrderDetailObserver built with
 * the value 2.
 */
package app.buyorder;

import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import http.ApiClient;
import com.example.common.base.LoadingTransformer;

public final class CancelTransferListener4 implements ConfigDialog.ConfirmAndCancelOnListener {

    public final OrderDetailsActivity activity;
    public final long orderId;

    public CancelTransferListener4(OrderDetailsActivity activity, long orderId) {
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
        // Binding to DESTROY comes first, so RxLifecycle ends the stream if the activity is
        // destroyed before the reply arrives. The 2 given to the observer differs from the 3 used
        // for confirming receipt.
        ApiClient.indexService().cancelTransfer(params)
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new OrderDetailObserver(activity, activity, 2));
    }
}
