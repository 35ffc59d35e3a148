/*
 * Runs the order transfer from the order details page in two steps. The transfer popup calls
 * confirm with the entered price and count. These are stored, then shown in a confirmation dialog
 * that uses this object as its listener. Confirming that dialog sends the order id, price and
 * count to the transfer endpoint, and OrderDetailObserver kind 5 handles the reply. confirm must
 * run before onConfirmClick, because the request reads the stored fields.
 */
package app.buyorder;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import http.ApiClient;
import app.listeners.TransferConfirmListener;
import com.example.common.base.LoadingTransformer;

/**
 * Details button 9: the transfer popup's confirm asks once more, then sends the transfer for
 * this order; OrderDetailObserver 5 reloads.
 */
public final class ProductTransferListener implements TransferConfirmListener, ConfigDialog.ConfirmAndCancelOnListener {

    public final OrderDetailsActivity activity;
    public final OrderModel order;
    /**
     * Both fields are set by confirm and read by onConfirmClick; they stay null until the popup
     * has confirmed at least once.
     */
    public String price;
    public String num;

    public ProductTransferListener(OrderDetailsActivity activity, OrderModel order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void confirm(String price, String num) {
        this.price = price;
        this.num = num;
        new ConfigDialog(activity).builder()
                .setContent(String.format(Locale.getDefault(), "是否以价格¥%s转让%s个数量的当前产品", price, num))
                .setTitle(activity.getString(R.string.hint))
                .setConfirmAndCancelOnListener(this)
                .show();
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order.getOrderIdZj());
        params.put("price", price);
        params.put("num", num);
        // The request stops when the activity is destroyed, runs on the activity's thread
        // transformer and shows a loading indicator while it is in flight.
        ApiClient.indexService().transferOrder(params)
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new OrderDetailObserver(activity, activity, 5));
    }
}
