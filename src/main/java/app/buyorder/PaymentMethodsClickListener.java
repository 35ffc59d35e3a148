/*
 * Opens a draggable popup listing the payment types from the activity's payInfo when the
 * payment-method button is clicked; the popup closes on back press or an outside tap and does not
 * open the keyboard.
 */
package app.buyorder;

import android.view.View;

import com.example.barrel_sake.dialog.PaymentMethodsPopup;
import com.example.barrel_sake.order.AmountPaymentActivity;
import com.lxj.xpopup.XPopup;

import app.layout.CallbackRouter;

// 支付方式点击
/**
 * 支付金额页面支付方式按钮的点击监听器
 */
public final class PaymentMethodsClickListener implements View.OnClickListener {
    public final AmountPaymentActivity activity;

    public PaymentMethodsClickListener(AmountPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // 创建并显示支付方式弹窗
        XPopup.Builder builder = new XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .isLightStatusBar(false)
                .enableDrag(true)
                .isThreeDrag(false);
        PaymentMethodsPopup popup = new PaymentMethodsPopup(activity, activity.payInfo.getPayTypeListZj());
        // The popup's adapter field receives a CallbackRouter over this listener with code 13, set
        // before the popup is shown.
        popup.adapter = new CallbackRouter(this, 13);
        builder.asCustom(popup).show();
    }
}
