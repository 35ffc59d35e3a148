/*
 * Handles two clicks on the bank-card screen, chosen by the mode given at construction. Mode 0
 * closes the screen. Any other value opens the add-card screen through the activity's result
 * launcher, so the activity receives the result that the add-card screen sets when it finishes.
 */
package app.wallet.handlers;

import android.content.Intent;
import android.view.View;

import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.barrel_sake.wallet.BankCardActivity;

public final class AddBankCardClickListener implements View.OnClickListener {
    public final int mode;
    public final BankCardActivity activity;

    public AddBankCardClickListener(BankCardActivity bankCardActivity, int n) {
        this.mode = n;
        this.activity = bankCardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                break;
            }
            // Every mode other than 0 lands here, so any non-zero value opens the add-card screen.
            default: {
                BankCardActivity bankCardActivity = this.activity;
                // Launching through resultLauncher rather than a plain start lets BankCardActivity
                // receive the result code that AddBankCardObserver sets on AddBankCardActivity.
                bankCardActivity.resultLauncher.launch(new Intent(bankCardActivity, AddBankCardActivity.class));
            }
        }
    }
}
