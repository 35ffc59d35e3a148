/*
 * Routes clicks on the factory payment screen according to the int given at construction. 0 closes
 * the screen, 1 and 2 copy the payee name and card number shown on screen, 3 opens the recharge
 * screen through the activity's result launcher, and any other value starts a balance payment. The
 * payment branch reads the balance and minimum-recharge values that FactoryOnlinePlayObserver
 * stored on the activity, and shows an SMS-code popup whose callbacks go to
 * FactoryOnlinePlayPayListener.
 */
package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.files.ColorResolver;
import globals.AppGlobals;
import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.mine.FactoryOnlinePlayActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.common.util.ToastUtil;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;

public final class FactoryOnlinePlayClickListener implements View.OnClickListener {

    public final FactoryOnlinePlayActivity activity;
    
    public FactoryOnlinePlayClickListener(FactoryOnlinePlayActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        FactoryOnlinePlayActivity activity = this.activity;
        switch (this.action) {
          case 0:
              activity.finish();
              break;
          
          case 1:
              FactoryOnlinePlayActivity.copyToClipboard(activity,
                      activity.binding.tvPayeeName.getText().toString().trim());
              break;
          
          case 2:
              FactoryOnlinePlayActivity.copyToClipboard(activity,
                      activity.binding.tvBankCardCode.getText().toString().trim());
              break;
          
          case 3:
              Intent intent = new Intent(activity, RechargeActivity.class);
              Bundle b = new Bundle();
              // The activity's payeeName is filled with the wallet's minimum recharge value, not a
              // name, so the recharge screen receives that value under "hint".
              b.putString("hint", activity.payeeName);
              intent.putExtras(b);
              activity.resultLauncher.launch(intent);
              break;
          
          // pay from balance after confirming with an SMS code
          default:
            // bankCardCode holds the wallet balance; if the balance or the amount is still empty
            // the balance check is skipped and the popup opens anyway.
            if (!TextUtils.isEmpty(activity.bankCardCode)
                    && !TextUtils.isEmpty(activity.amount)) {
                // compareTo returns -1 only when the balance is strictly lower, for example
                // balance "50.00" against amount "80" stops here, while equal values go on; a
                // non-numeric string makes the BigDecimal constructor throw NumberFormatException,
                // which nothing here catches.
                if (new BigDecimal(activity.bankCardCode).compareTo(new BigDecimal(activity.amount)) == -1) {
                    ToastUtil.showIfNotEmpty(activity, "余额不足，请充值");
                    return;
                }
            }
            XPopup.Builder builder = new XPopup.Builder(activity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .autoOpenSoftInput(false)
                    .navigationBarColor(ColorResolver.getColor(activity, R.color.background_info))
                    .isLightNavigationBar(true)
                    .isLightStatusBar(false)
                    .enableDrag(true)
                    .isThreeDrag(false);
            // The popup shows the phone linked to the global user, to which the confirmation code
            // is sent.
            String phone = AppGlobals.INSTANCE.user.getLinkPhoneZj();
            SendCodePopup popupView = new SendCodePopup(activity, activity.getString(R.string.confirm_payment),
                    phone, activity.binding.tvPrice.getText().toString());
            // The pay listener's submitCode and resendCode carry out the payment and the code
            // request for this popup.
            popupView.timerListener = new FactoryOnlinePlayPayListener(activity);
            // Keeping the popup on the activity lets FactoryOnlinePlayObserver dismiss it after
            // payment or start its timer when a code is sent.
            activity.sendCodePopup = (SendCodePopup) builder.asCustom(popupView);
            activity.sendCodePopup.show();
            break;
        }
    }

    public final int action;
}
