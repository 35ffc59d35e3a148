/*
 * ConfigDialog confirm-and-cancel callback whose handlers do nothing, so neither button triggers
 * extra work.
 */
package app.goods.detail;

import com.example.common.widget.ConfigDialog;

public final class NoOpConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    // Complete no-op: both methods are empty
    @Override
    public final void onCancelClick() {
    }

    @Override
    public final void onConfirmClick() {
    }
}
