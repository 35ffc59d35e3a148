/*
 * Turns two order actions into server calls for one order: an after-sale request carrying the
 * given text, and completion of invoicing. Each callback reads the order id from the OrderModel
 * when it fires and builds a parameter map. It then runs the call through the same chain on the
 * owning BuyOrderFragment: lifecycle binding, its threadTransformer, a LoadingTransformer, and
 * finally an OrderListObserver. The two calls differ only in endpoint, in the extra content key,
 * and in the number given to that observer.
 */
package app.buyorder;

import http.ApiClient;
import app.listeners.AfterSalesCallback;
import app.listeners.StringCallback;

import com.example.barrel_sake.bean.OrderModel;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class AfterSaleListener implements AfterSalesCallback, StringCallback {

    public final BuyOrderFragment fragment;
    public final OrderModel orderModel;

    public AfterSaleListener(BuyOrderFragment fragment, OrderModel orderModel) {
        this.fragment = fragment;
        this.orderModel = orderModel;
    }

    @Override
    public void onResult(String content) {
        long orderId = this.orderModel.getOrderIdZj();
        BuyOrderFragment fragment = this.fragment;

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("content", content);

        // Binding to DESTROY ends the stream when the fragment is destroyed, so the observer is
        // not called for a dead fragment.
        ApiClient.indexService()
                .applyAfterSales(map)
                .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(fragment.threadTransformer)
                .compose(new LoadingTransformer(fragment, true, 1))
                .subscribe(new OrderListObserver(fragment, fragment.getContext(),7));
    }

    @Override
    public void completeInvoicing() {
        long orderId = this.orderModel.getOrderIdZj();
        BuyOrderFragment fragment = this.fragment;

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        ApiClient.indexService()
                .completeInvoicing(map)
                .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(fragment.threadTransformer)
                .compose(new LoadingTransformer(fragment, true, 1))
                .subscribe(new OrderListObserver(fragment, fragment.getContext(),6));
    }
}
