/*
 * Success handler for the confirmPayment request that OrderPaymentAction sends in type 0. It opens
 * the receipt upload screen with type 1 and the order id, launched through onlinePayLauncher so
 * the result comes back to ConfirmPaymentActivity.
 */
package app.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.common.retrofit.DialogObserver;

/**
 * 上传支付凭证
 */
public final class UploadReceiptObserver extends DialogObserver {
    public final ConfirmPaymentActivity activity;
    public final long orderId;

    public UploadReceiptObserver(ConfirmPaymentActivity activity, Context context, long orderId) {
        super(context);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final void onNext(Object object) {
        ConfirmPaymentActivity activity = this.activity;
        // The response object is not read; only the order id given at construction is passed on.
        Intent intent = new Intent(activity, UploadPaymentReceiptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        activity.onlinePayLauncher.launch(intent);
    }
}
