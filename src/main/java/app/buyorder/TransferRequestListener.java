/*
 * Receives the price and quantity chosen for transferring one order and asks for confirmation in a
 * ConfigDialog whose text embeds both values as given. The transfer request is sent only from that
 * dialog's confirm, through a TransferConfirmListener2 that reads this listener's fragment and
 * order.
 */
package app.buyorder;

import app.listeners.TransferConfirmListener;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OrderModel;
import com.example.common.widget.ConfigDialog;

public final class TransferRequestListener implements TransferConfirmListener {

    public final BuyOrderFragment fragment;
    public final OrderModel orderModel;

    public TransferRequestListener(BuyOrderFragment fragment, OrderModel orderModel) {
        this.fragment = fragment;
        this.orderModel = orderModel;
    }

    @Override
    public final void confirm(String price, String quantity) {
        ConfigDialog dialog = new ConfigDialog(this.fragment.getContext());
        ConfigDialog dialogBuilder = dialog.builder();
        dialogBuilder.setContent("是否以价格¥" + price + "转让" + quantity + "个数量的当前产品")
                .setTitle(this.fragment.getString( R.string.hint))
                .setConfirmAndCancelOnListener(new TransferConfirmListener2(this, price, quantity))
                .show();
    }
}
