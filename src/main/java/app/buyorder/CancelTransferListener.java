/*
 * Sends a cancel-transfer request once the user confirms a dialog. onConfirmClick posts the stored
 * orderId to the cancelTransfer endpoint and routes the response to an observer that belongs to
 * the host fragment; onCancelClick does nothing. The host fragment supplies the lifecycle subject,
 * the thread transformer and the context, so it must be the class that kind selects.
 */
package app.buyorder;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Confirm dialog listener that cancels the transfer of one order from an order list. kind picks
 * the host: 1 BuyOrderFragment, 3 StoreOrderFragment.
 */
public final class CancelTransferListener implements ConfigDialog.ConfirmAndCancelOnListener {
    /**
     * Only 1 is matched explicitly; every other value goes to the default branch.
     */
    public final int kind;
    public final Object fragment;
    public final long orderId;

    /**
     * j is the order id sent as orderId. fragment is held as Object and is cast only when the
     * confirm button is pressed.
     */
    public CancelTransferListener(Object fragment, long j, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.orderId = j;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        switch (kind) {
            case 1: {
                BuyOrderFragment buyOrderFragment = (BuyOrderFragment) this.fragment;
                long orderId = this.orderId;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderId", orderId);
                // The request stops at the fragment's DESTROY event, runs on the fragment's
                // threading and shows a loading indicator. The result goes to OrderListObserver.
                ApiClient.indexService().cancelTransfer(hashMap).compose(RxLifecycle.bindUntilEvent(buyOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(buyOrderFragment.threadTransformer).compose(new LoadingTransformer(buyOrderFragment, true, 1)).subscribe(new OrderListObserver(buyOrderFragment, buyOrderFragment.getContext(), 0));
                return;
            }
            // Any kind except 1 ends up here, so fragment must then be a StoreOrderFragment or the
            // cast throws ClassCastException.
            default: {
                StoreOrderFragment orderListFragment = (StoreOrderFragment) this.fragment;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderId", this.orderId);
                Observable observable = ApiClient.indexService().cancelTransfer(hashMap);
                // This is the same chain as the first branch, but the result goes to
                // OrderActionObserver instead of OrderListObserver.
                observable.compose(RxLifecycle.bindUntilEvent(orderListFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(orderListFragment.threadTransformer)
                        .compose(new LoadingTransformer(orderListFragment, true, 1)).subscribe(new OrderActionObserver(orderListFragment, orderListFragment.getContext(), 0));
            }
        }
    }
}
