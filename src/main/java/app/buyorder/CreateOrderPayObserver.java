/*
 * Handles the response to a create-pay request for one store order and sends the user on toward
 * payment. The response model is first stamped with the order id given to the constructor. With
 * kind 0 it shows a ContinueOrderPopup sliding from the bottom, whose callback reports back to the
 * fragment. Any other kind opens AmountPaymentActivity through the fragment's activityLauncher.
 */
package app.buyorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.common.retrofit.DialogObserver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.callback.ContinueOrderCallback;
import com.example.common.util.CollectionUtils;

public final class CreateOrderPayObserver extends DialogObserver {

    private final int kind;
    private final long orderId;
    private final StoreOrderFragment owner;
    private final int type;

    public CreateOrderPayObserver(final StoreOrderFragment owner, final Context context, final long orderId, final int type, final int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
        this.orderId = orderId;
        this.type = type;
    }

    @Override
    public void onNext(final Object bean) {
        switch (kind) {
            case 0: {
                final CreateOrderPayModel model = (CreateOrderPayModel) bean;
                // The id comes from the constructor, so the model reaching the popup or the
                // payment screen carries the order the request was made for.
                model.setOrderIdZj(orderId);
                final XPopup.Builder builder = new XPopup.Builder(owner.getContext())
                        .hasShadowBg(true)
                        .autoOpenSoftInput(false);
                // The builder is styled with the background_info colour. Calling
                // PopupAnimation.valueOf on the constant's own name gives back
                // ScrollAlphaFromBottom.
                final XPopup.Builder styledBuilder = CollectionUtils.applyStyle(owner.getContext(), R.color.background_info, builder, false, true)
                        .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                final ContinueOrderPopup popup = new ContinueOrderPopup(owner.getContext(), model, type);
                // The callback gets the same model and type as the popup, plus 3 as its final
                // argument.
                popup.callback = new ContinueOrderCallback(owner, model, type, 3);
                styledBuilder.asCustom(popup).show();
                return;
            }
            default: {
                final CreateOrderPayModel model = (CreateOrderPayModel) bean;
                model.setOrderIdZj(orderId);
                final Intent intent = new Intent(owner.getContext(), AmountPaymentActivity.class);
                final Bundle bundle = new Bundle();
                // The payment screen receives the extras under the keys type and pay_info; the
                // model goes in as a Serializable.
                bundle.putInt("type", type);
                bundle.putSerializable("pay_info", model);
                intent.putExtras(bundle);
                // The intent goes through the fragment's activityLauncher, not startActivity.
                owner.activityLauncher.launch(intent);
                return;
            }
        }
    }
}
