/*
 * Holds one record row's four text views as final fields set by the constructor, under a
 * ConstraintLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_deposit_withdrawal_record, one wallet or fund-flow record.
 */
public final class ItemDepositWithdrawalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvAmount;
    public final TextView tvState;
    public final TextView tvStyle;
    public final TextView tvTime;

    /**
     * All four arguments after root are TextViews, so type checks cannot catch a swap; the order
     * is amount, state, style, time.
     */
    public ItemDepositWithdrawalBinding(ConstraintLayout root, TextView tvAmount, TextView tvState,
            TextView tvStyle, TextView tvTime) {
        this.root = root;
        this.tvAmount = tvAmount;
        this.tvState = tvState;
        this.tvStyle = tvStyle;
        this.tvTime = tvTime;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
