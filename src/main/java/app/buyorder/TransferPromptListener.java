/*
 * First step of an order transfer: given the price and quantity, confirm shows a dialog asking
 * whether to transfer that quantity of the current product at that price. The dialog's confirm
 * button hands both values to TransferConfirmListener, which sends the request.
 */
package app.buyorder;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OrderModel;
import com.example.common.widget.ConfigDialog;

import java.util.Locale;

public final class TransferPromptListener implements app.listeners.TransferConfirmListener {
    public final TransferOrderFragment fragment;
    public final OrderModel order;

    public TransferPromptListener(TransferOrderFragment transferOrderFragment, OrderModel orderModel) {
        this.fragment = transferOrderFragment;
        this.order = orderModel;
    }

    @Override
    public final void confirm(String price, String num) {
        TransferOrderFragment transferOrderFragment = this.fragment;
        new ConfigDialog(transferOrderFragment.getContext()).builder().setContent(String.format(Locale.getDefault(), "是否以价格¥%s转让%s个数量的当前产品", new Object[]{price, num})).setTitle(transferOrderFragment.getString(R.string.hint)).setConfirmAndCancelOnListener(new TransferConfirmListener(this, price, num)).show();
    }
}
