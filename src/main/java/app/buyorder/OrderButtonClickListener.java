/*
 * Builds a new popup on each click from the holder's context and the option list given to the
 * constructor. The list is stored by reference, so later changes to it appear in the next popup.
 */
package app.buyorder;

import app.databinding.BuyOrderItemBinding;

import android.view.View;

import com.example.barrel_sake.dialog.OrderButtonPopup;
import com.example.barrel_sake.order.BuyOrderViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.List;

import app.layout.CallbackRouter;

/**
 * Opens the options popup anchored at the row's tvButtonMore, with no shadow behind it. The chosen
 * option is handled by CallbackRouter with 15.
 */
public final class OrderButtonClickListener implements View.OnClickListener {

    public final BuyOrderViewHolder holder;
    public final List options;

    public OrderButtonClickListener(BuyOrderViewHolder holder, List options) {
        this.holder = holder;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        BuyOrderViewHolder holder = this.holder;
        // Casting mBinding to BuyOrderItemBinding means the holder must be bound to that item
        // layout, or the click throws a ClassCastException.
        XPopup.Builder builder = new XPopup.Builder(holder.mContext)
                .hasShadowBg(Boolean.FALSE)
                .atView(((BuyOrderItemBinding) holder.mBinding).tvButtonMore);
        OrderButtonPopup popup = new OrderButtonPopup(holder.mContext);
        popup.items = options;
        // CallbackRouter receives this listener rather than the holder, so it reaches the holder
        // and options through the fields here.
        popup.adapter = new CallbackRouter(this, 15);
        builder.asCustom(popup).show();
    }
}
