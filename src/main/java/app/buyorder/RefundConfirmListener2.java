package app.buyorder;

import http.ApiClient;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

/**
 * Confirm step of a refund request from BuyOrderFragment. Cancel does nothing, and confirm sends
 * applyRefund with only the order id. The stream ends when the fragment reaches DESTROY.
 */
public final class RefundConfirmListener2 implements ConfigDialog.ConfirmAndCancelOnListener {

    public final BuyOrderFragment fragment;
    public final long orderId;

    public RefundConfirmListener2(BuyOrderFragment fragment, long orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
        long id = this.orderId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        ApiClient.indexService()
                .applyRefund(map)
                .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(fragment.threadTransformer)
                .compose(new LoadingTransformer(this.fragment, true, 1))
                .subscribe(new OrderListObserver(this.fragment, this.fragment.getContext(),4));
    }
}
