/*
 * Handles two buttons on the payment amount screen, picked by the type given at construction: 0
 * closes the activity, and any other value opens the payInfo URL in BillWebActivity.
 */
package app.buyorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.order.AmountPaymentActivity;

/**
 * 支付金额页面按钮的点击监听器
 */
public final class AmountPaymentClickListener implements View.OnClickListener {
    public final int type;
    public final AmountPaymentActivity activity;

    public AmountPaymentClickListener(AmountPaymentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0 -> {
                // 返回键点击事件
                activity.finish();
            }
            default -> {
                // 打开支付信息中的网页
                Bundle bundle = new Bundle();
                bundle.putString("url", activity.payInfo.getUrlZj());
                // The intent is launched through the activity's payResultLauncher rather than
                // started directly, so the web page's result comes back to the activity.
                Intent intent = new Intent(activity, BillWebActivity.class);
                intent.putExtras(bundle);
                activity.payResultLauncher.launch(intent);
            }
        }
    }
}
