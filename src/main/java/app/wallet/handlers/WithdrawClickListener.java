/*
 * Handles three kinds of clicks on the withdraw screen, chosen by type. 0 closes the activity, 1
 * opens the bank-card list through the activity's result launcher, and any other value starts a
 * withdrawal. The withdrawal path checks the entered amount against the activity's hint value,
 * used as a minimum. It then opens a SendCodePopup and stores it in sendCodePopup, where
 * WithdrawCodeObserver finds it later.
 */
package app.wallet.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.barrel_sake.wallet.WithdrawActivity;
import com.example.common.util.ToastUtil;
import com.lxj.xpopup.XPopup;

import app.databinding.ActivityWithdrawBinding;
import app.databinding.BannerImageLoader;
import app.files.ColorResolver;
import globals.AppGlobals;
import com.example.common.util.CollectionUtils;

import java.math.BigDecimal;

public final class WithdrawClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;
    public final int type;

    public WithdrawClickListener(WithdrawActivity withdrawActivity, int type) {
        this.type = type;
        this.activity = withdrawActivity;
    }

    /**
     * Compares with BigDecimal, so scale is ignored: 99.5 against 100 is below, while 100.00
     * against 100 is not. Text that does not parse on either side, an empty amount included,
     * counts as below.
     */
    private static boolean isBelowMinimum(String amount, String minimum) {
        try {
            return new BigDecimal(amount).compareTo(new BigDecimal(minimum)) < 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putInt("openBankCardType", 1);
                WithdrawActivity withdrawActivity = this.activity;
                Intent intent = new Intent(withdrawActivity, BankCardActivity.class);
                intent.putExtras(bundle);
                // Launched through resultLauncher so that the result comes back to the activity's
                // registered callback.
                withdrawActivity.resultLauncher.launch(intent);
                return;
            }
            default: {
                WithdrawActivity withdrawActivity = this.activity;
                String amount = CollectionUtils.getText(((ActivityWithdrawBinding) withdrawActivity.binding).etAmount);
                // Below the minimum amount: show the field's hint instead of sending a code
                if (!TextUtils.isEmpty(withdrawActivity.hint) && isBelowMinimum(amount, withdrawActivity.hint)) {
                    // The toast shows the field's hint text, which is separate from
                    // withdrawActivity.hint.
                    ToastUtil.showIfNotEmpty(withdrawActivity, ((ActivityWithdrawBinding) withdrawActivity.binding).etAmount.getHint());
                    return;
                }
                XPopup.Builder builder = new XPopup.Builder(withdrawActivity).dismissOnBackPressed(Boolean.TRUE).dismissOnTouchOutside(Boolean.TRUE).autoOpenSoftInput(Boolean.FALSE).navigationBarColor(ColorResolver.getColor(withdrawActivity, R.color.background_info_two)).isLightNavigationBar(true).isLightStatusBar(false).enableDrag(true).isThreeDrag(false);
                SendCodePopup popup = new SendCodePopup(withdrawActivity, "确认提现", AppGlobals.INSTANCE.user.getLinkPhoneZj(), amount);
                popup.timerListener = new BannerImageLoader(withdrawActivity, amount, 11, false);
                (withdrawActivity.sendCodePopup = (SendCodePopup) builder.asCustom(popup)).show();
                return;
            }
        }
    }
}
