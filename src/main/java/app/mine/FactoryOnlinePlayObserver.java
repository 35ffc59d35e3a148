/*
 * Handles successful responses for the factory payment screen, with the action picked by the
 * subscriber. Action 0, after a balance payment, dismisses the code popup, sets result code 10077
 * for the caller and closes the screen. Action 1 starts the popup's resend timer. Any other action
 * treats the response as wallet data, stores the balance and minimum recharge on the activity and
 * shows the balance as the only payment option.
 */
package app.mine;

import android.content.Context;

import com.example.barrel_sake.bean.WalletModel;
import com.example.barrel_sake.mine.FactoryOnlinePlayActivity;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.retrofit.DialogObserver;

import java.util.ArrayList;
import java.util.List;

public final class FactoryOnlinePlayObserver extends DialogObserver {
    public final FactoryOnlinePlayActivity activity;

    public FactoryOnlinePlayObserver(FactoryOnlinePlayActivity activity, Context context, int i) {
        super(context);
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        FactoryOnlinePlayActivity activity = this.activity;
        switch (this.action) {
          // balance payment applied
          case 0:
              activity.sendCodePopup.dismiss();
              activity.setResult(10077);
              activity.finish();
              break;
          
          // code sent: start the popup's countdown
          case 1:
              // lastSendTime is set before initTimer is called on the popup's send-code view.
              activity.sendCodePopup.lastSendTime = 1L;
              ((TimeCountDown) activity.sendCodePopup.binding.sendCodeView).initTimer();
              break;
          
          // wallet loaded
          default:
            // Only this branch casts the response; a payload that is not a WalletModel throws
            // ClassCastException here.
            WalletModel walletModel = (WalletModel) o;
            List<String> list = new ArrayList<>();

            String s = walletModel.getBalanceZj();
            // The balance is kept as a string so the click listener can later parse it with
            // BigDecimal and compare it with the amount.
            activity.bankCardCode = s;
            list.add("余额支付（剩余¥" + activity.bankCardCode + "）");
            activity.adapter.setList(list);

            // Stored as payeeName, the minimum recharge is later passed to the recharge screen as
            // its "hint" extra.
            activity.payeeName = walletModel.getMinRechargeZj();
            break;
        }
    }

    public final int action;
}
