/*
 * Dialog listener that sends applyRefund for one order id when the user confirms; cancelling sends
 * nothing.
 */
package app.buyorder;

import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import com.example.common.base.LoadingTransformer;
import http.ApiClient;

public final class ApplyRefundListener implements ConfigDialog.ConfirmAndCancelOnListener {

    private final StoreOrderFragment owner;
    private final long orderId;

    public ApplyRefundListener(final StoreOrderFragment owner, final long orderId) {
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
        final Observable observable = ApiClient.indexService().applyRefund(map);
        // The request is bound to the fragment's DESTROY event. Action 4 opens
        // RefundRequestedActivity first and then reloads the orders from page 1.
        observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(owner.threadTransformer)
                .compose(new LoadingTransformer(owner, true, 1))
                .subscribe(new OrderActionObserver(owner, owner.getContext(), 4));
    }
}
