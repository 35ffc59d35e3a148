/*
 * Second step of an order transfer: TransferPromptListener builds this listener with the price and
 * quantity the user entered. Confirming the dialog posts both values, together with the order id,
 * to transferOrder.
 */
package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class TransferConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    /**
     * The fragment and the order are both taken from this prompt listener, so both steps act on
     * the same order.
     */
    public final TransferPromptListener promptListener;
    public final String price;
    public final String num;

    public TransferConfirmListener(TransferPromptListener transferPromptListener, String price, String num) {
        this.promptListener = transferPromptListener;
        this.price = price;
        this.num = num;
    }

    @Override
    public final void onConfirmClick() {
        TransferPromptListener transferPromptListener = this.promptListener;
        String price = this.price;
        String num = this.num;
        TransferOrderFragment transferOrderFragment = transferPromptListener.fragment;
        long orderIdZj = transferPromptListener.order.getOrderIdZj();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderIdZj);
        // Price and quantity are sent as the strings entered, with no parsing or range check in
        // this class.
        hashMap.put("price", price);
        hashMap.put("num", num);
        // OrderCallbackObserver gets code 5, and the call stops if the fragment is destroyed
        // first.
        ApiClient.indexService().transferOrder(hashMap).compose(RxLifecycle.bindUntilEvent(transferOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(transferOrderFragment.threadTransformer).compose(new LoadingTransformer(transferOrderFragment, true, 1)).subscribe(new OrderCallbackObserver(transferOrderFragment, transferOrderFragment.getContext(), 5));
    }

    @Override
    public final void onCancelClick() {
    }
}
