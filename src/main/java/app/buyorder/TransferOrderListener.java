/*
 * Sends transferOrder for the handler's order with the price and quantity the user confirmed, then
 * reloads the store order list.
 */
package app.buyorder;

import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import com.example.common.base.LoadingTransformer;
import http.ApiClient;

public final class TransferOrderListener implements ConfigDialog.ConfirmAndCancelOnListener {

    private final TransferConfirmHandler parent;
    private final String price;
    private final String num;

    public TransferOrderListener(TransferConfirmHandler parent, String price, String num) {
        this.parent = parent;
        this.price = price;
        this.num = num;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        final StoreOrderFragment owner = parent.owner;
        // The order id is read through the parent handler at click time, not stored in this
        // listener.
        final long orderId = parent.order.getOrderIdZj();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // price and num go into the request as the strings received from confirm; this listener
        // does not parse or check them.
        map.put("price", price);
        map.put("num", num);
        final Observable observable = ApiClient.indexService().transferOrder(map);
        // The request is bound to the fragment's DESTROY event. Action 5 resets pageNumber to 1
        // and reloads the list.
        observable.compose(RxLifecycle.bindUntilEvent(owner.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(owner.threadTransformer)
                .compose(new LoadingTransformer(owner, true, 1))
                .subscribe(new OrderActionObserver(owner, owner.getContext(), 5));
    }
}
