package handler;

import com.example.barrel_sake.main.CaptureActivity;
import com.example.common.widget.ConfigDialog;

import java.util.List;

/**
 * The camera permission dialog of the scan screen: confirm asks for the permissions (the answer
 * goes to CallbackDispatcher 6), cancel closes the scan screen.
 */
public final class CancelDeliveryListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final CaptureActivity activity;
    public final List<String> permissions;

    public CancelDeliveryListener(CaptureActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onConfirmClick() {
        activity.pickImageLauncher.launch(permissions.toArray(new String[0]));
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
