/*
 * Gives MyLedgerActivity typed access to its screen: a nested ToolbarBinding for the shared
 * toolbar, the wallet row, a jump frame and the wallet address label. Only references are stored,
 * and getRoot returns the outer LinearLayout, not the toolbar's root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_my_ledger (MyLedgerActivity).
 */
public final class LedgerBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final LinearLayout layoutWallet;
    public final FrameLayout tvJump;
    public final TextView tvWalletAddress;

    public LedgerBinding(LinearLayout root, ToolbarBinding toolbar, LinearLayout layoutWallet,
            FrameLayout tvJump, TextView tvWalletAddress) {
        this.root = root;
        this.toolbar = toolbar;
        this.layoutWallet = layoutWallet;
        this.tvJump = tvJump;
        this.tvWalletAddress = tvWalletAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
