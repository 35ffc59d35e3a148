/*
 * When the transfer form confirms a price and a quantity, this shows a second confirm dialog that
 * quotes both values. Its confirm button is a TransferOrderListener, which reads the fragment and
 * order back from this handler's public fields.
 */
package app.buyorder;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OrderModel;
import com.example.common.widget.ConfigDialog;

import java.util.Locale;

import app.listeners.TransferConfirmListener;

public final class TransferConfirmHandler implements TransferConfirmListener {

    public final StoreOrderFragment owner;
    public final OrderModel order;

    public TransferConfirmHandler(StoreOrderFragment owner, OrderModel order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void confirm(final String price, final String num) {
        new ConfigDialog(owner.getContext())
                .builder()
                .setContent(String.format(Locale.getDefault(), "是否以价格¥%s转让%s个数量的当前产品", price, num))
                .setTitle(owner.getString(R.string.hint))
                .setConfirmAndCancelOnListener(new TransferOrderListener(this, price, num))
                .show();
    }
}
