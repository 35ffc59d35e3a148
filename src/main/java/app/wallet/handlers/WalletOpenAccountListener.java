/*
 * Answers the wallet's open-account prompt. Confirming navigates to OpenAccountActivity with no
 * extras and then finishes the wallet. Cancelling only finishes it, so the wallet closes either
 * way.
 */
package app.wallet.handlers;

import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.barrel_sake.wallet.WalletActivity;
import com.example.common.widget.ConfigDialog;

public final class WalletOpenAccountListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final WalletActivity activity;

    public WalletOpenAccountListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.navigateTo(OpenAccountActivity.class, null);
        this.activity.finish();
    }

    @Override
    public final void onCancelClick() {
        this.activity.finish();
    }
}
