/*
 * Holds the wallet screen's recharge and withdraw buttons, the shared toolbar binding and two
 * labels under one LinearLayout root. The constructor stores them as given and derives nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * View binding of activity_wallet, built by WalletActivity2.createBinding. balanceView is
 * tv_account_balance (the balance) and balanceText is tv_wallet_address (the masked wallet address,
 * or "not yet opened").
 */
public final class WalletBinding implements ViewBinding {
    public final LinearLayout root;
    public final BLLinearLayout rechargeButton;
    public final ToolbarBinding toolbar;
    public final BLLinearLayout withdrawButton;
    public final TextView balanceView;
    public final TextView balanceText;

    /**
     * balanceView comes before balanceText, so pass tv_account_balance fifth and tv_wallet_address
     * sixth; reversing them still compiles, since both are TextView.
     */
    public WalletBinding(LinearLayout root, BLLinearLayout rechargeButton, ToolbarBinding toolbar,
            BLLinearLayout withdrawButton, TextView balanceView, TextView balanceText) {
        this.root = root;
        this.rechargeButton = rechargeButton;
        this.toolbar = toolbar;
        this.withdrawButton = withdrawButton;
        this.balanceView = balanceView;
        this.balanceText = balanceText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
