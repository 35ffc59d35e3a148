/*
 * Sends cancelOrder for one order after the user confirms, reading the id from the OrderModel only
 * when the button is pressed. The request is bound to the host's DESTROY event and goes through
 * its thread and loading transformers. The transfer host and the store host each pass a different
 * final argument to ResultObserver.
 */
package app.buyorder;

import com.example.barrel_sake.bean.OrderModel;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import com.example.common.base.LoadingTransformer;
import http.ApiClient;
import app.mine.ResultObserver;

/**
 * Cancels one order. Unlike the other dialog listeners, the result goes to ResultObserver, which
 * removes the row. kind picks the host: 3 StoreOrderFragment, 4 TransferOrderFragment.
 */
public final class CancelOrderListener implements ConfigDialog.ConfirmAndCancelOnListener {

    public final int kind;
    private final Object owner;
    private final OrderModel order;
    /**
     * type is used as a list position: both branches pass it to ResultObserver as the row index,
     * and the kind 4 branch even names it position.
     */
    private final int type;

    public CancelOrderListener(final Object owner, final OrderModel order, final int type, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.order = order;
        this.type = type;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        // Only 4 is matched explicitly; every other kind, 3 included, casts owner to
        // StoreOrderFragment.
        switch (kind) {
            case 4: {
                TransferOrderFragment transferOrderFragment = (TransferOrderFragment) this.owner;
                OrderModel orderModel = this.order;
                int position = this.type;
                // getOrderIdZj is called at confirm time, so the id sent is whatever the model
                // holds when the button is pressed.
                long orderIdZj = orderModel.getOrderIdZj();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderId", orderIdZj);
                // The last ResultObserver argument is 3 for the transfer list, and 2 for the store
                // list below.
                ApiClient.indexService().cancelOrder(hashMap).compose(RxLifecycle.bindUntilEvent(transferOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(transferOrderFragment.threadTransformer).compose(new LoadingTransformer(transferOrderFragment, true, 1)).subscribe(new ResultObserver(transferOrderFragment, transferOrderFragment.getContext(), position, 3));
                return;
            }
            default: {
                StoreOrderFragment owner = (StoreOrderFragment) this.owner;
                final long orderId = order.getOrderIdZj();
                final HashMap<String, Object> map = new HashMap<>();
                map.put("orderId", orderId);
                final Observable observable = ApiClient.indexService().cancelOrder(map);
                // The store branch uses the same lifecycle binding and loading flag 1 as the
                // transfer branch.
                observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                        .compose(owner.threadTransformer)
                        .compose(new LoadingTransformer(owner, true, 1))
                        .subscribe(new ResultObserver(owner, owner.getContext(), type, 2));
            }
        }
    }
}
