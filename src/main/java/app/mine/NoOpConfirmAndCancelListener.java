/*
 * Empty confirm and cancel handler for a ConfigDialog that only informs the user, so either button
 * press has no further effect.
 */
package app.mine;

import com.example.common.widget.ConfigDialog;

public final class NoOpConfirmAndCancelListener implements ConfigDialog.ConfirmAndCancelOnListener {

    @Override
    public final void onConfirmClick() {
    }
    @Override
    public final void onCancelClick() {
    }
}
