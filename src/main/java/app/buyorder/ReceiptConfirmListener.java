/*
 * Runs when the user confirms the receipt dialog of BuyOrderFragment: it posts the order id to
 * confirmReceipt. The request is bound to the fragment's lifecycle until DESTROY, runs on the
 * fragment's thread transformer and shows a loading indicator.
 */
package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class ReceiptConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final BuyOrderFragment fragment;
    public final long orderId;

    public ReceiptConfirmListener(BuyOrderFragment buyOrderFragment, long orderId) {
        this.fragment = buyOrderFragment;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirmClick() {
        BuyOrderFragment buyOrderFragment = this.fragment;
        long orderId = this.orderId;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        // OrderListObserver type 2 falls to its default branch, which resets to page 1 and reloads
        // the order list.
        ApiClient.indexService().confirmReceipt(hashMap).compose(RxLifecycle.bindUntilEvent(buyOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(buyOrderFragment.threadTransformer).compose(new LoadingTransformer(buyOrderFragment, true, 1)).subscribe(new OrderListObserver(buyOrderFragment, buyOrderFragment.getContext(), 2));
    }

    /**
     * Cancel makes no request.
     */
    @Override
    public final void onCancelClick() {
    }
}
