/*
 * Handles server replies on the withdraw screen, chosen by type. 0 handles the reply to an
 * SMS-code send, and any other value handles the final withdrawal reply. Both branches use the
 * SendCodePopup that WithdrawClickListener stored in the activity's sendCodePopup, so that popup
 * must exist by the time a reply arrives.
 */
package app.wallet.handlers;

import android.content.Context;
import android.text.TextUtils;

import com.example.barrel_sake.bean.WithdrawSmsCodeModel;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.wallet.WithdrawActivity;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.network.ResultModel;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.ToastUtil;

public final class WithdrawCodeObserver extends DialogObserver {
    public final WithdrawActivity activity;
    public final int type;

    public WithdrawCodeObserver(WithdrawActivity withdrawActivity, Context context, int type) {
        super(context);
        this.type = type;
        this.activity = withdrawActivity;
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.type) {
            case 0: {
                ResultModel resultModel = (ResultModel) obj;
                // Only "10000" carries a WithdrawSmsCodeModel. For it, the txId is kept (in lastSendTime) on the
                // popup and the countdown starts.
                boolean equals = "10000".equals(resultModel.codeZj);
                WithdrawActivity withdrawActivity = this.activity;
                // On this path the popup stays open so the user can enter the code.
                if (equals) {
                    WithdrawSmsCodeModel smsCodeModel = (WithdrawSmsCodeModel) resultModel.dataZj;
                    SendCodePopup sendCodePopup = withdrawActivity.sendCodePopup;
                    sendCodePopup.lastSendTime = smsCodeModel.getTxIdZj();
                    ((TimeCountDown) sendCodePopup.binding.sendCodeView).initTimer();
                    return;
                }
                // 10003 closes the popup and shows the server message. Any other code leaves the
                // popup open and shows the message only when there is one.
                if ("10003".equals(resultModel.codeZj)) {
                    withdrawActivity.sendCodePopup.dismiss();
                    if (TextUtils.isEmpty(resultModel.messageZj)) {
                        return;
                    }
                    ToastUtil.showIfNotEmpty(withdrawActivity, resultModel.messageZj);
                    return;
                } else if (TextUtils.isEmpty(resultModel.messageZj)) {
                    return;
                } else {
                    ToastUtil.showIfNotEmpty(withdrawActivity, resultModel.messageZj);
                    return;
                }
            }
            default: {
                // Every reply that reaches onNext here is treated as success: the popup closes,
                // result 10051 is set for the caller and the activity finishes.
                WithdrawActivity withdrawActivity = this.activity;
                withdrawActivity.sendCodePopup.dismiss();
                withdrawActivity.setResult(10051);
                withdrawActivity.finish();
                return;
            }
        }
    }
}
