/*
 * Handles a payment-order response for the order details screen. It stamps the order id onto the
 * returned pay model and then follows one of two paths. With mode 0 it opens the amount payment
 * screen through the activity's launcher, so the result returns to that activity. With any other
 * mode it shows a bottom popup that carries the same model and pay type.
 */
package app.buyorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.common.retrofit.DialogObserver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.files.ColorResolver;
import app.callback.ContinueOrderCallback;

public final class OrderPayObserver2 extends DialogObserver {

    // 0 opens the payment screen, any other value shows the continue-order popup
    public final int mode;
    public final OrderDetailsActivity activity;
    public final long orderId;
    public final int type;

    public OrderPayObserver2(OrderDetailsActivity activity, Context context, long orderId, int type, int mode) {
        super(context);
        this.mode = mode;
        this.activity = activity;
        this.orderId = orderId;
        this.type = type;
    }

    @Override
    public void onNext(Object o) {
        // The response must be a CreateOrderPayModel, or this cast throws ClassCastException.
        CreateOrderPayModel data = (CreateOrderPayModel) o;
        // Both paths below read this id from the model, so it is set before either one runs.
        data.setOrderIdZj(orderId);
        int payType = type;
        if (mode == 0) {
            Intent intent = new Intent(activity, AmountPaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", payType);
            bundle.putSerializable("pay_info", data);
            intent.putExtras(bundle);
            // The launcher belongs to the activity, so the payment result is delivered back to
            // OrderDetailsActivity.
            activity.paymentLauncher.launch(intent);
            // Returning here keeps mode 0 from also showing the popup.
            return;
        }
        // Uses a shadowed background and no automatic keyboard, with the navigation bar tinted
        // from the background_info color.
        XPopup.Builder builder = new XPopup.Builder(activity)
                .hasShadowBg(true)
                .autoOpenSoftInput(false)
                .navigationBarColor(ColorResolver.getColor(activity, R.color.background_info))
                .isLightNavigationBar(false)
                .isLightStatusBar(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom);
        ContinueOrderPopup popup = new ContinueOrderPopup(activity, data, payType);
        // The callback is set before show(), so it is in place when the popup opens.
        popup.callback = new ContinueOrderCallback(activity, data, payType, 2);
        builder.asCustom(popup).show();
    }
}
