/*
 * Cancels the order once the user confirms the cancel dialog. On confirm, a cancelOrder request
 * carrying the order id is sent through the activity's lifecycle binding, its thread transformer
 * and a loading transformer. The response goes to OrderDetailObserver with action 0, which reloads
 * the order details. Choosing cancel in the dialog does nothing.
 */
package app.buyorder;

import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import http.ApiClient;

public final class CancelOrderDialogListener implements ConfigDialog.ConfirmAndCancelOnListener {

    public final OrderDetailsActivity activity;

    public final OrderModel order;

    public CancelOrderDialogListener(OrderDetailsActivity activity, OrderModel order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public final void onConfirmClick() {
        long orderId = order.getOrderIdZj();
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        Observable observable = ApiClient.indexService().cancelOrder(map);
        ActivityEvent event = ActivityEvent.DESTROY;
        // Binding until DESTROY drops the response if the activity is destroyed first, so the
        // observer never touches a dead activity. The loading transformer wraps the request after
        // the thread switch.
        observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, event))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new OrderDetailObserver(activity, activity, 0));
    }

    @Override
    public final void onCancelClick() {

    }
}
