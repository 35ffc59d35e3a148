/*
 * Routes the wallet screen's buttons by mode. Mode 0 finishes the screen. Mode 1 opens withdrawal
 * with lastMessage as the "hint" extra, and any other mode opens recharge with lastQuery as
 * "hint". WalletRecordObserver fills these two fields from the wallet summary with the minimum
 * withdrawal and minimum recharge. Both launches go through resultLauncher, so results come back
 * to the wallet.
 */
package app.wallet.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.barrel_sake.wallet.WalletActivity;
import com.example.barrel_sake.wallet.WithdrawActivity;

public final class WalletNavClickListener implements View.OnClickListener {
    public final int mode;
    public final WalletActivity activity;

    public WalletNavClickListener(WalletActivity walletActivity, int n) {
        this.mode = n;
        this.activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                break;
            }
            case 1: {
                WalletActivity walletActivity = this.activity;
                Intent intent = new Intent(walletActivity, WithdrawActivity.class);
                Bundle bundle = new Bundle();
                // Withdrawal gets lastMessage, which the summary response fills from
                // getMinWithdrawalZj.
                bundle.putString("hint", walletActivity.lastMessage);
                intent.putExtras(bundle);
                walletActivity.resultLauncher.launch(intent);
                break;
            }
            default: {
                WalletActivity walletActivity = this.activity;
                Intent intent = new Intent(walletActivity, RechargeActivity.class);
                Bundle bundle = new Bundle();
                // Recharge gets lastQuery, which the summary response fills from getMinRechargeZj.
                bundle.putString("hint", walletActivity.lastQuery);
                intent.putExtras(bundle);
                walletActivity.resultLauncher.launch(intent);
            }
        }
    }
}
