package app.mine;

import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.common.widget.ConfigDialog;

/**
 * Confirming the missing-permissions dialog opens the picture picker on the holder's activity.
 * Cancelling does nothing, so the screen stays as it is.
 */
public final class UploadReceiptConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final UploadReceiptHolder holder;

    public UploadReceiptConfirmListener(UploadReceiptHolder uploadReceiptHolder) {
        this.holder = uploadReceiptHolder;
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        UploadPaymentReceiptActivity.openPicker(this.holder.activity);
    }
}
