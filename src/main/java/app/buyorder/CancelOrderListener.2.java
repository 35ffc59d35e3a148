package app.buyorder;

import app.mine.ResultObserver;
import http.ApiClient;

import com.example.barrel_sake.bean.OrderModel;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

/**
 * Confirm handler for cancelling an order in TransferOrderFragment. It keeps the row position
 * along with the order.
 */
public final class CancelOrderListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final TransferOrderFragment fragment;
    public final OrderModel order;
    public final int position;

    public CancelOrderListener(TransferOrderFragment transferOrderFragment, OrderModel orderModel, int position) {
        this.fragment = transferOrderFragment;
        this.order = orderModel;
        this.position = position;
    }

    @Override
    public final void onConfirmClick() {
        TransferOrderFragment transferOrderFragment = this.fragment;
        OrderModel orderModel = this.order;
        int position = this.position;
        long orderIdZj = orderModel.getOrderIdZj();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderIdZj);
        // Unlike the other dialogs here, the reply goes to ResultObserver with the row position
        // and type 3, rather than to an order observer.
        ApiClient.getService().cancelOrder(hashMap).compose(RxLifecycle.bindUntilEvent(transferOrderFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(transferOrderFragment.threadTransformer).compose(new LoadingTransformer(transferOrderFragment, true, 1)).subscribe(new ResultObserver(transferOrderFragment, transferOrderFragment.getContext(), position, 3));
    }

    @Override
    public final void onCancelClick() {
    }
}
