/*
 * Confirms receipt of goods for one order of BuyOrderFragment once the user accepts the dialog.
 * The order id is posted to confirmReceive, the request stops when the fragment is destroyed, and
 * a loading indicator is shown while it runs.
 */
package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class ReceiveConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final BuyOrderFragment fragment;
    public final long orderId;

    public ReceiveConfirmListener(BuyOrderFragment buyOrderFragment, long orderId) {
        this.fragment = buyOrderFragment;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirmClick() {
        BuyOrderFragment buyOrderFragment = this.fragment;
        long orderId = this.orderId;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        // With type 1, OrderListObserver takes its default path on success: the page index goes
        // back to 1 and the list is reloaded.
        ApiClient.indexService().confirmReceive(hashMap).compose(RxLifecycle.bindUntilEvent(buyOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(buyOrderFragment.threadTransformer).compose(new LoadingTransformer(buyOrderFragment, true, 1)).subscribe(new OrderListObserver(buyOrderFragment, buyOrderFragment.getContext(), 1));
    }

    /**
     * Declining the dialog sends no request.
     */
    @Override
    public final void onCancelClick() {
    }
}
