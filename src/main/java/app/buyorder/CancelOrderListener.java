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
 * Cancels one order. Unlike the other dialog listeners, the result goes to ResultObserver rather
 * than OrderActionObserver.
 */
public final class CancelOrderListener implements ConfigDialog.ConfirmAndCancelOnListener {

    private final StoreOrderFragment owner;
    private final OrderModel order;
    private final int type;

    public CancelOrderListener(final StoreOrderFragment owner, final OrderModel order, final int type) {
        this.owner = owner;
        this.order = order;
        this.type = type;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        final long orderId = order.getOrderIdZj();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        final Observable observable = ApiClient.getService().cancelOrder(map);
        // The request ends at DESTROY. ResultObserver receives the caller's type and a fixed 2.
        // Cancelling the dialog sends nothing.
        observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(owner.schedulersTransformer)
                .compose(new LoadingTransformer(owner, true, 1))
                .subscribe(new ResultObserver(owner, owner.getContext(), type, 2));
    }
}
