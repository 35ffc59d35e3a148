/*
 * Second step of transferring an order from BuyOrderFragment, reached from the prompt built in
 * TransferRequestListener. Confirm sends transferOrder with the order id, price and quantity;
 * cancel does nothing. The fragment and order are read from the request listener rather than
 * stored here. The call ends at the fragment's DESTROY event, and its reply goes to an
 * OrderListObserver.
 */
package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public final class TransferConfirmListener2 implements ConfigDialog.ConfirmAndCancelOnListener {


   public final TransferRequestListener requestListener;

   public final String price;
   public final String quantity;

    public TransferConfirmListener2(
            TransferRequestListener requestListener, String price, String quantity) {
        this.requestListener = requestListener;
        this.price = price;
        this.quantity = quantity;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        BuyOrderFragment fragment = requestListener.fragment;
        long orderId = requestListener.orderModel.getOrderIdZj();
        String price = this.price;
        String quantity = this.quantity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("price", price);
        // The quantity is sent under the "num" key as the string received, without being parsed to
        // a number.
        map.put("num", quantity);
        Observable contract = ApiClient.indexService().transferOrder(map);
        contract.compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(fragment.threadTransformer)
                .compose(new LoadingTransformer(fragment, true, 1))
                .subscribe(new OrderListObserver(fragment, fragment.getContext(),5)
                );
    }
}
