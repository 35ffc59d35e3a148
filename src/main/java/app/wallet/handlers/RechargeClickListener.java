/*
 * Checks the entered recharge amount before asking for confirmation. If the activity has no
 * minimum hint, or the amount is at least that minimum, a dialog showing the amount opens with a
 * RechargeConfirmListener carrying the amount. Otherwise the amount field's hint text is shown as
 * a toast.
 */
package app.wallet.handlers;

import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.common.util.ToastUtil;
import com.example.common.widget.ConfigDialog;

import java.math.BigDecimal;

import app.databinding.RechargeBinding;
import com.example.common.util.CollectionUtils;

public final class RechargeClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeClickListener(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public final void onClick(View view) {
        RechargeActivity rechargeActivity = this.activity;
        String str = CollectionUtils.getText(((RechargeBinding)rechargeActivity.binding).etAmount);
        // When hint is empty the comparison is skipped, so even an empty amount reaches the
        // dialog. With hint "10", the input "9.5" fails and "10.00" passes, because
        // BigDecimal.compareTo ignores scale.
        if (TextUtils.isEmpty(rechargeActivity.hint) || isAtLeast(str, rechargeActivity.hint)) {
            new ConfigDialog(rechargeActivity).builder().setTitle(rechargeActivity.getString(R.string.hint)).setContent("\u5145\u503c\u91d1\u989d\uff1a" + str).setConfirmAndCancelOnListener(new RechargeConfirmListener(this, str)).show();
            return;
        }
        ToastUtil.showIfNotEmpty(rechargeActivity, ((RechargeBinding)rechargeActivity.binding).etAmount.getHint());
    }

    /**
     * compareTo returns -1, 0 or 1, so != -1 means amount >= min. An empty or non-numeric amount
     * or min throws NumberFormatException, which is turned into false.
     */
    private static boolean isAtLeast(String amount, String min) {
        try {
            return new BigDecimal(amount).compareTo(new BigDecimal(min)) != -1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
