/*
 * Shows the storage details and the storage tip only while the storage switch is on, and calls
 * updateDisplay on every toggle so the screen reflects the new state. PayInfoObserver attaches
 * this listener after setting the initial switch state.
 */
package app.goods.detail;

import android.view.View;
import android.widget.CompoundButton;

import com.example.barrel_sake.goods.ConfirmPaymentActivity;

public final class StoreCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ConfirmPaymentActivity activity;

    public StoreCheckListener(ConfirmPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConfirmPaymentActivity activity = this.activity;
        activity.binding.layoutOnePieceStorageInfo.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        activity.binding.tvOnePieceStorageTips.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        activity.updateDisplay();
    }
}
