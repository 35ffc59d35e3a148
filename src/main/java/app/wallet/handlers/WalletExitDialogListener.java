/*
 * Answers the wallet's exit dialog. Both the confirm and the cancel button finish the wallet
 * screen, so it closes whichever the user picks.
 */
package app.wallet.handlers;

import com.example.barrel_sake.wallet.WalletActivity;
import com.example.common.widget.ConfigDialog;

public final class WalletExitDialogListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final WalletActivity activity;

    public WalletExitDialogListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public final void onConfirmClick() {
        this.activity.finish();
    }

    @Override
    public final void onCancelClick() {
        this.activity.finish();
    }
}
