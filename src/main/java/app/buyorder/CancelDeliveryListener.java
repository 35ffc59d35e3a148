/*
 * Sends cancelDelivery for one order id from whichever screen showed the confirm dialog, casting
 * the untyped owner according to kind. Every branch builds the same one-key request body. Each
 * branch binds to its own host's lifecycle event, uses that host's transformers, and subscribes
 * the observer that host refreshes through.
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
 * Dialog listener that sends cancelDelivery for one order. Cancelling sends nothing. kind picks
 * the host: 1 BuyOrderFragment, 2 OrderDetailsActivity, 3 StoreOrderFragment.
 */
public final class CancelDeliveryListener implements ConfigDialog.ConfirmAndCancelOnListener {

    /**
     * kind must match the owner's actual class, because the cast happens only at confirm time; a
     * mismatch throws ClassCastException there, not in the constructor.
     */
    public final int kind;
    private final Object owner;
    private final long orderId;

    public CancelDeliveryListener(final Object owner, final long orderId, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        // Only 1 and 2 are matched explicitly, so any other value, 3 included, takes the default
        // StoreOrderFragment branch.
        switch (kind) {
            case 1: {
                BuyOrderFragment buyOrderFragment = (BuyOrderFragment) this.owner;
                long orderId = this.orderId;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderId", orderId);
                // This is the one branch that reports to OrderListObserver, with action 3. The
                // fragment hosts pass 1 to LoadingTransformer, while the activity branch passes 0.
                ApiClient.indexService().cancelDelivery(hashMap).compose(RxLifecycle.bindUntilEvent(buyOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(buyOrderFragment.threadTransformer).compose(new LoadingTransformer(buyOrderFragment, true, 1)).subscribe(new OrderListObserver(buyOrderFragment, buyOrderFragment.getContext(), 3));
                return;
            }
            case 2: {
                // The activity binds to ActivityEvent.DESTROY instead of FragmentEvent.DESTROY.
                OrderDetailsActivity activity = (OrderDetailsActivity) this.owner;
                final HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                // Action 4 posts "refresh_orders" and reloads the details.
                ApiClient.indexService().cancelDelivery(map)
                        .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                        .compose(activity.threadTransformer)
                        .compose(new LoadingTransformer(activity, true, 0))
                        .subscribe(new OrderDetailObserver(activity, activity, 4));
                return;
            }
            default: {
                StoreOrderFragment owner = (StoreOrderFragment) this.owner;
                final HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                final Observable observable = ApiClient.indexService().cancelDelivery(map);
                // Action 3 in OrderActionObserver resets pageNumber to 1 and reloads the store
                // orders.
                observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                        .compose(owner.threadTransformer)
                        .compose(new LoadingTransformer(owner, true, 1))
                        .subscribe(new OrderActionObserver(owner, owner.getContext(), 3));
            }
        }
    }
}
