/*
 * Sends confirmReceipt for one order id once the dialog is confirmed. It builds the request body
 * and Observable before choosing the host, so both paths subscribe to the same Observable.
 */
package app.buyorder;

import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import com.example.common.base.LoadingTransformer;
import http.ApiClient;

/**
 * Dialog listener that sends confirmReceipt for one order. Cancelling sends nothing. kind picks
 * the host: 0 StoreOrderFragment, 1 OrderDetailsActivity (details button 13).
 */
public final class ConfirmReceiptListener implements ConfigDialog.ConfirmAndCancelOnListener {

    /**
     * kind is set by whichever constructor ran, 0 for the fragment and 1 for the activity, so the
     * cast in onConfirmClick always matches the owner's class.
     */
    public final int kind;
    private final Object owner;
    private final long orderId;

    public ConfirmReceiptListener(final StoreOrderFragment owner, final long orderId) {
        this.kind = 0;
        this.owner = owner;
        this.orderId = orderId;
    }

    public ConfirmReceiptListener(final OrderDetailsActivity owner, final long orderId) {
        this.kind = 1;
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // Both hosts share this body and Observable; only the lifecycle event, the loading flag (0
        // for the activity, 1 for the fragment) and the observer differ.
        final Observable observable = ApiClient.indexService().confirmReceipt(map);
        if (kind == 1) {
            // Action 8 posts "refresh_orders" and reloads the details.
            OrderDetailsActivity activity = (OrderDetailsActivity) this.owner;
            observable.compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                    .compose(activity.threadTransformer)
                    .compose(new LoadingTransformer(activity, true, 0))
                    .subscribe(new OrderDetailObserver(activity, activity, 8));
            return;
        }
        // Any kind other than 1 reaches here, which with these constructors means kind 0.
        // OrderActionObserver action 2 resets to page 1 and reloads the list.
        StoreOrderFragment owner = (StoreOrderFragment) this.owner;
        observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(owner.threadTransformer)
                .compose(new LoadingTransformer(owner, true, 1))
                .subscribe(new OrderActionObserver(owner, owner.getContext(), 2));
    }
}
