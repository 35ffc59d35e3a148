/*
 * A Runnable whose action depends on kind. Kind 1 must run off the main thread, because the decode
 * happens directly in run and only the UI work is posted back with runOnUiThread. Every kind other
 * than 1, not just 13, treats target as a WheelView and reports its current item to the wheel's e
 * listener.
 */
package callback;

import android.content.Intent;
import android.os.Bundle;

import com.contrarywind.view.WheelView;
import com.example.barrel_sake.main.CaptureActivity;
import com.example.common.util.ToastUtil;
import com.google.zxing.Result;

/**
 * A posted task, picked by kind. 1: decodes the picked picture (picturePath) off the main thread,
 * then on the main thread closes the progress dialog and returns the text (result 161, extra
 * "qr_scan_result") or says the scan failed. 13: tells the wheel's listener which item is chosen.
 */
public final class OrderButtonClickListener implements Runnable {
    public final Object target;
    public final int kind;

    public OrderButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                CaptureActivity activity = (CaptureActivity) target;
                // result is captured by the posted lambda, and null is treated as a failed scan.
                Result result = activity.decodeQrCode(activity.picturePath);
                activity.runOnUiThread(() -> {
                    // progressDialog may never have been created; when it was, it closes on both
                    // outcomes.
                    if (activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                    }
                    if (result == null) {
                        // On failure the activity stays open, so another picture can be chosen.
                        ToastUtil.showIfNotEmpty(activity, "Scan failed!");
                    } else {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("qr_scan_result", result.getText());
                        intent.putExtras(bundle);
                        // The decoded text goes back as result 161 under the extra key
                        // qr_scan_result, then the activity closes.
                        activity.setResult(161, intent);
                        activity.finish();
                    }
                });
                break;
            }
            default: {
                WheelView wheelView = (WheelView) target;
                // The item is read when run executes, so the report reflects the wheel's position
                // at that moment.
                wheelView.e.onItemSelected(wheelView.getCurrentItem());
                break;
            }
        }
    }
}
