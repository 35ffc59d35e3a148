/*
 * Sends the two after-sales requests for one order of a TransferOrderFragment: completeInvoicing
 * posts the order id alone, and onResult posts it together with the text it receives as the
 * after-sales content. Each request is bound to the fragment's lifecycle so it is dropped at
 * DESTROY, runs through the fragment's thread transformer and shows a loading indicator. The
 * response goes to an OrderCallbackObserver whose code, 6 for invoicing and 7 for after-sales,
 * tells it which request finished.
 */
package app.buyorder;

import com.example.barrel_sake.bean.OrderModel;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.listeners.AfterSalesCallback;
import app.listeners.StringCallback;
import http.ApiClient;

import java.util.HashMap;

public final class AfterSalesListener implements AfterSalesCallback, StringCallback {
    public final TransferOrderFragment fragment;
    public final OrderModel order;

    public AfterSalesListener(TransferOrderFragment transferOrderFragment, OrderModel orderModel) {
        this.fragment = transferOrderFragment;
        this.order = orderModel;
    }

    @Override
    public final void completeInvoicing() {
        long orderIdZj = this.order.getOrderIdZj();
        TransferOrderFragment transferOrderFragment = this.fragment;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderIdZj);
        ApiClient.indexService().completeInvoicing(hashMap).compose(RxLifecycle.bindUntilEvent(transferOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(transferOrderFragment.threadTransformer).compose(new LoadingTransformer(transferOrderFragment, true, 1)).subscribe(new OrderCallbackObserver(transferOrderFragment, transferOrderFragment.getContext(), 6));
    }

    @Override
    public final void onResult(String content) {
        long orderIdZj = this.order.getOrderIdZj();
        TransferOrderFragment transferOrderFragment = this.fragment;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderIdZj);
        hashMap.put("content", content);
        // The content is sent exactly as given; this method does no emptiness or null check before
        // posting it.
        ApiClient.indexService().applyAfterSales(hashMap).compose(RxLifecycle.bindUntilEvent(transferOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(transferOrderFragment.threadTransformer).compose(new LoadingTransformer(transferOrderFragment, true, 1)).subscribe(new OrderCallbackObserver(transferOrderFragment, transferOrderFragment.getContext(), 7));
    }
}
