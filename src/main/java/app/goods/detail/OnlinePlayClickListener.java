/*
 * Handles the payment screen's clicks, with kind choosing the action: closing the screen, copying
 * the payee name or bank card code, opening recharge, or starting balance payment. Payment first
 * checks the stored balance against the order amount, then shows a SendCodePopup whose
 * PaymentCallback submits or resends the SMS code. The shown popup is kept on the activity so
 * PayResultObserver can later dismiss it or restart its timer.
 */
package app.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.files.ColorResolver;
import globals.AppGlobals;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.goods.OnlinePlayActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.common.util.ToastUtil;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;

public final class OnlinePlayClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 and 2 copy text, 3 opens recharge, and any other value starts payment.
     */
    public final int kind;
    public final OnlinePlayActivity activity;

    public OnlinePlayClickListener(OnlinePlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OnlinePlayActivity activity;
        String text;
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                activity = this.activity;
                text = activity.binding.tvPayeeName.getText().toString();
                OnlinePlayActivity.copyToClipboard(activity, text.trim());
                break;
            case 2:
                activity = this.activity;
                text = activity.binding.tvBankCardCode.getText().toString();
                OnlinePlayActivity.copyToClipboard(activity, text.trim());
                break;
            case 3:
                activity = this.activity;
                Intent intent = new Intent(activity, RechargeActivity.class);
                Bundle bundle = new Bundle();
                // pendingText is the minimum recharge value PayResultObserver stored from the
                // wallet response; the activity's resultLauncher receives the recharge outcome.
                bundle.putString("hint", activity.pendingText);
                intent.putExtras(bundle);
                activity.resultLauncher.launch(intent);
                break;
            default:
                activity = this.activity;
                // The balance check runs only when both bankName and amount are non-empty;
                // otherwise the popup opens unchecked. Both must be plain decimals, as the
                // BigDecimal constructor throws NumberFormatException on other text.
                if (!TextUtils.isEmpty(activity.bankName)) {
                    if (!TextUtils.isEmpty(activity.amount)) {
                        BigDecimal balance = new BigDecimal(activity.bankName);
                        BigDecimal required = new BigDecimal(activity.amount);
                        // compareTo returns -1 only when balance is lower: "50.00" against "80"
                        // shows the toast and stops, while "80.0" against "80" passes because
                        // compareTo ignores scale.
                        if (balance.compareTo(required) == -1) {
                            ToastUtil.showIfNotEmpty(activity, "余额不足，请充值");
                            break;
                        }
                    }
                }

                // The popup closes on back press or an outside touch, does not raise the keyboard
                // by itself, and colours the navigation bar with background_info.
                XPopup.Builder builder = new XPopup.Builder(activity).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE).navigationBarColor(ColorResolver.getColor(activity, R.color.background_info));

                builder = builder.isLightNavigationBar(true);

                builder = builder.isLightStatusBar(false).enableDrag(true);

                builder = builder.isThreeDrag(false);

                String title = activity.getString(R.string.confirm_payment);
                String phone = AppGlobals.INSTANCE.user.getLinkPhoneZj();
                String amountText = activity.binding.tvPrice.getText().toString();
                // The popup gets the confirm title, the user's linked phone and the price text
                // currently shown on screen.
                SendCodePopup popup = new SendCodePopup(activity, title, phone, amountText);
                PaymentCallback listener = new PaymentCallback(activity);
                popup.timerListener = listener;
                SendCodePopup shownPopup = (SendCodePopup) builder.asCustom(popup);
                activity.sendCodePopup = shownPopup;
                shownPopup.show();
        }

    }
}
