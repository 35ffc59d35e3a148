/*
 * Handles the confirm dialog for cancelling one order from BuyOrderFragment. Cancel does nothing.
 * Confirm sends cancelOrder with the order's id and hands the reply to a ResultObserver, together
 * with the list position captured at construction. The request stops when the fragment reaches
 * DESTROY.
 */
package app.buyorder;

import http.ApiClient;
import app.mine.ResultObserver;

import com.example.barrel_sake.bean.OrderModel;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class CancelOrderListener3 implements ConfigDialog.ConfirmAndCancelOnListener {

    public final BuyOrderFragment fragment;
    public final OrderModel orderModel;
    public final int position;

    public CancelOrderListener3(BuyOrderFragment fragment, OrderModel orderModel, int position) {
        this.fragment = fragment;
        this.orderModel = orderModel;
        this.position = position;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        long orderId = this.orderModel.getOrderIdZj();
        BuyOrderFragment fragment = this.fragment;


        // The position is the value captured when the dialog was built, so it stays the same even
        // if the list has reloaded since then.
        int position = this.position;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        ApiClient.indexService()
                .cancelOrder(map)
                .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(fragment.threadTransformer)
                .compose(new LoadingTransformer(fragment, true, 1))
                .subscribe(new ResultObserver(fragment, fragment.getContext(), position,1));

    }
}
