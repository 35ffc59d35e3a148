/*
 * Applies the two order-pay responses to ConfirmPaymentActivity, with mode picking which one. Mode
 * 0 fills the screen from the loaded pay info and sets the period fields that
 * ConfirmPaymentClickListener steps. Any other mode handles the pay check sent from that listener.
 */
package app.goods.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.bean.PayTypeModel;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;

/**
 * 获取订单支付信息
 */
public final class PayInfoObserver extends DialogObserver {

    public final int mode;
    public final ConfirmPaymentActivity activity;

    public PayInfoObserver(
            ConfirmPaymentActivity activity, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNext(Object object) {
        ConfirmPaymentActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.orderPayModel = (CreateOrderPayModel) object;
                // Storage options appear only when classification is 2.
                activity.binding.layoutOnePieceStorage.setVisibility(activity.orderPayModel.getClassificationZj() == 2 ? View.VISIBLE : View.GONE);
                activity.binding.tvOrderInfo.setText(activity.orderPayModel.getNameZj());
                activity.binding.tvBuyNum.setText(activity.orderPayModel.getQuantityZj());
                // 获取支持支付方式列表
                activity.payType = (PayTypeModel) activity.orderPayModel.getPayTypeListZj().get(0);
                activity.binding.tvPaymentMethods.setText(activity.payType.getPayTypeNameZj());

                // 是否仓储
                activity.binding.svOnePieceStorage.setChecked(activity.orderPayModel.getStoreZj() == 1);
                // A stored duration of 0 falls back to the minimum: with stored 0 and minimum 30
                // the field shows 30, and with stored 90 it shows 90.
                activity.depositPeriod = activity.orderPayModel.getStoreDurationZj() == 0 ? activity.orderPayModel.getMinStoreDurationZj() : activity.orderPayModel.getStoreDurationZj();
                activity.startDate = CollectionUtils.parseDate(activity.orderPayModel.getStoreStartZj());
                // The minimum also becomes the step that the plus and minus buttons use.
                activity.periodStep = activity.orderPayModel.getMinStoreDurationZj();
                activity.binding.etDepositPeriod.setText(String.valueOf(activity.depositPeriod));
                activity.binding.layoutOnePieceStorageInfo.setVisibility(activity.orderPayModel.getStoreZj() == 1 ? View.VISIBLE : View.GONE);
                activity.binding.tvOnePieceStorageTips.setVisibility(activity.orderPayModel.getClassificationZj() == 2 && activity.orderPayModel.getStoreZj() == 1 ? View.VISIBLE : View.GONE);
                // Reads the switch that was set just above, so that setChecked must run first;
                // with storage on the total amount shows, otherwise the plain amount.
                activity.binding.tvDeposit.setText(activity.binding.svOnePieceStorage.isChecked() ? activity.orderPayModel.getTotalAmountZj() : activity.orderPayModel.getAmountZj());
                // The listener is attached after setChecked, so setting the initial state does not
                // fire it; updateDisplay is then called once directly.
                activity.binding.svOnePieceStorage.setOnCheckedChangeListener(new StoreCheckListener(activity));
                activity.updateDisplay();
                break;
            default:
                CreateOrderPayModel createOrderPayModel = (CreateOrderPayModel) object;
                // A storeSign of 0 opens the storage sign page in BillWebActivity through
                // onlinePayLauncher instead of paying at once; any other value goes straight to
                // submitPayment.
                if (createOrderPayModel.getStoreSignZj() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", createOrderPayModel.getStoreSignUrlZj());
                    Intent intent = new Intent(activity, BillWebActivity.class);
                    intent.putExtras(bundle);
                    activity.onlinePayLauncher.launch(intent);
                } else {
                    activity.submitPayment();
                }
                break;
        }
    }
}
