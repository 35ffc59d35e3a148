/*
 * Carries the receipt upload activity so that UploadReceiptConfirmListener can open the picker on
 * it.
 */
package app.mine;

import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;

public final class UploadReceiptHolder {
    public final UploadPaymentReceiptActivity activity;

    public UploadReceiptHolder(UploadPaymentReceiptActivity uploadPaymentReceiptActivity) {
        this.activity = uploadPaymentReceiptActivity;
    }
}
