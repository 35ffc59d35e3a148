/*
 * Receives payment-screen API results, with kind set by the caller: 0 after an order was paid, 1
 * after an SMS code was resent, and any other value for a wallet response.
 */
package app.goods.detail;

import android.content.Context;

import com.example.barrel_sake.bean.WalletModel;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.retrofit.DialogObserver;

import java.util.ArrayList;
import java.util.Locale;

public final class PayResultObserver extends DialogObserver {
    public final int kind;
    public final OnlinePlayActivity activity;

    public PayResultObserver(OnlinePlayActivity activity, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onNext(Object data) {
        switch (this.kind) {
            case 0: {
                OnlinePlayActivity activity = this.activity;
                // Closes the code popup that OnlinePlayClickListener stored, then reports result
                // code 10077 to the caller before finishing.
                activity.sendCodePopup.dismiss();
                activity.setResult(10077);
                activity.finish();
                break;
            }
            case 1: {
                SendCodePopup popup = this.activity.sendCodePopup;
                // Sets lastSendTime to 1 and restarts the popup's countdown view.
                popup.lastSendTime = 1L;
                ((TimeCountDown) popup.binding.sendCodeView).initTimer();
                break;
            }
            default: {
                ArrayList dataList = new ArrayList();
                WalletModel model = (WalletModel) data;
                String balance = model.getBalanceZj();

                OnlinePlayActivity activity = this.activity;
                // bankName receives the balance that OnlinePlayClickListener compares with amount,
                // and the single list row shows it, e.g. balance 120.50 appears as ¥120.50 in the
                // label.
                activity.bankName = balance;
                String label = String.format(Locale.getDefault(), "余额支付（剩余¥%s）", activity.bankName);
                dataList.add(label);
                activity.adapter.setList(dataList);
                // Kept as the hint extra later passed to RechargeActivity.
                activity.pendingText = model.getMinRechargeZj();
            }
        }

    }
}
