/*
 * Sends either the after-sales request or the complete-invoicing request for one order in the
 * store order list, keyed by the order's id. Each call binds the request to the owning fragment's
 * lifecycle so it stops at DESTROY, and runs it through the fragment's thread transformer and a
 * loading indicator. OrderActionObserver handles the success and reloads the list from page 1.
 */
package app.buyorder;

import com.example.barrel_sake.bean.OrderModel;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import com.example.common.base.LoadingTransformer;
import http.ApiClient;
import app.listeners.AfterSalesCallback;
import app.listeners.StringCallback;

public final class AfterSalesActions implements AfterSalesCallback, StringCallback {

    private final StoreOrderFragment owner;
    private final OrderModel order;

    public AfterSalesActions(final StoreOrderFragment owner, final OrderModel order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onResult(final String content) {
        final long orderId = order.getOrderIdZj();
        final HashMap<String, Object> map = new HashMap<>();
        // The id is read from the order when the callback fires, not when this object is built.
        map.put("orderId", orderId);
        // content is the text handed to onResult; it goes into the request body as-is, next to the
        // order id.
        map.put("content", content);
        final Observable observable = ApiClient.indexService().applyAfterSales(map);
        // Action 7 in OrderActionObserver sets pageNumber to 1 and reloads the orders.
        observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(owner.threadTransformer)
                .compose(new LoadingTransformer(owner, true, 1))
                .subscribe(new OrderActionObserver(owner, owner.getContext(), 7));
    }

    @Override
    public void completeInvoicing() {
        final long orderId = order.getOrderIdZj();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        final Observable observable = ApiClient.indexService().completeInvoicing(map);
        // Action 6 does the same page-1 reload as the after-sales path; only the endpoint and the
        // body differ.
        observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(owner.threadTransformer)
                .compose(new LoadingTransformer(owner, true, 1))
                .subscribe(new OrderActionObserver(owner, owner.getContext(), 6));
    }
}
