/*
 * Answers the scan screen's photo permission dialog by launching the activity's permission request
 * for both image-reading permissions.
 */
package handler;

import android.Manifest;

import com.example.barrel_sake.main.CaptureActivity;
import com.example.common.widget.ConfigDialog;

/**
 * The photo permission dialog of the scan screen: confirm asks for the picture permissions;
 * cancel leaves the screen as it is.
 */
public final class ConfirmReceiptListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final CaptureActivity activity;

    public ConfirmReceiptListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        // Both permissions go in one request, since which one applies depends on the device's
        // Android version, READ_MEDIA_IMAGES being the newer.
        activity.pickImageLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES});
    }

    @Override
    public void onCancelClick() {
    }
}
