/*
 * Opens the payment method picker as a draggable popup that closes on back or on a touch outside
 * it. It lists the pay types of orderPayModel, which PayInfoObserver sets once the pay info
 * arrives. The popup's selection callback goes through CallbackRouter with code 5.
 */
package app.goods.detail;

import android.view.View;

import app.layout.CallbackRouter;

import com.example.barrel_sake.dialog.PaymentMethodsPopup;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.lxj.xpopup.XPopup;

public final class PaymentMethodsClickListener implements View.OnClickListener {
    public final ConfirmPaymentActivity activity;

    public PaymentMethodsClickListener(ConfirmPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ConfirmPaymentActivity activity = this.activity;
        XPopup.Builder builder = new XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .isLightStatusBar(false)
                .enableDrag(true)
                .isThreeDrag(false);
        PaymentMethodsPopup paymentMethodsPopup = new PaymentMethodsPopup(activity, activity.orderPayModel.getPayTypeListZj());
        paymentMethodsPopup.adapter = new CallbackRouter(this, 5);
        builder.asCustom(paymentMethodsPopup).show();
    }
}
