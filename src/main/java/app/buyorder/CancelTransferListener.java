package app.buyorder;

import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Confirm dialog listener that cancels the transfer of one order from the order list.
 */
public final class CancelTransferListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final OrderListFragment fragment;
    public final long orderId;

    public CancelTransferListener(OrderListFragment orderListFragment, long j) {
        this.fragment = orderListFragment;
        this.orderId = j;
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        OrderListFragment orderListFragment = this.fragment;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", this.orderId);
        Observable observable = ApiClient.getService().cancelTransfer(hashMap);
        observable.compose(RxLifecycle.bindUntilEvent(orderListFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(orderListFragment.threadTransformer)
                .compose(new LoadingTransformer(orderListFragment, true, 1)).subscribe(new OrderActionObserver(orderListFragment, orderListFragment.getContext(), 0));
    }
}
