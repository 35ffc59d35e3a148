package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

/**
 * Confirm handler for cancelling a transfer from BuyOrderFragment. A cancel click sends nothing.
 */
public final class CancelTransferListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final BuyOrderFragment fragment;
    public final long orderId;

    public CancelTransferListener(BuyOrderFragment buyOrderFragment, long orderId) {
        this.fragment = buyOrderFragment;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirmClick() {
        BuyOrderFragment buyOrderFragment = this.fragment;
        long orderId = this.orderId;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        // OrderListObserver type 0 resets the list to page 1 and reloads it on success. The
        // request is dropped after DESTROY.
        ApiClient.getService().cancelTransfer(hashMap).compose(RxLifecycle.bindUntilEvent(buyOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(buyOrderFragment.threadTransformer).compose(new LoadingTransformer(buyOrderFragment, true, 1)).subscribe(new OrderListObserver(buyOrderFragment, buyOrderFragment.getContext(), 0));
    }

    @Override
    public final void onCancelClick() {
    }
}
