/*
 * Applies for a refund of one order of TransferOrderFragment when the user confirms the dialog,
 * posting only the order id to applyRefund.
 */
package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class RefundConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final TransferOrderFragment fragment;
    public final long orderId;

    public RefundConfirmListener(TransferOrderFragment transferOrderFragment, long orderId) {
        this.fragment = transferOrderFragment;
        this.orderId = orderId;
    }

    @Override
    public final void onConfirmClick() {
        TransferOrderFragment transferOrderFragment = this.fragment;
        long orderId = this.orderId;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        // The request is dropped if the fragment reaches DESTROY first, shows a loading indicator,
        // and reports to OrderCallbackObserver with code 4.
        ApiClient.indexService().applyRefund(hashMap).compose(RxLifecycle.bindUntilEvent(transferOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(transferOrderFragment.threadTransformer).compose(new LoadingTransformer(transferOrderFragment, true, 1)).subscribe(new OrderCallbackObserver(transferOrderFragment, transferOrderFragment.getContext(), 4));
    }

    /**
     * Cancel leaves the order untouched and sends nothing.
     */
    @Override
    public final void onCancelClick() {
    }
}
