/*
 * The message is sent at most once for each focus request.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Sends autoFocusMessage to autoFocusHandler 1.5 s after each focus pass, which asks for the next.
 */
public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    public Handler autoFocusHandler;
    public int autoFocusMessage;

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Handler handler = autoFocusHandler;
        if (handler != null) {
            // The message carries success as its obj, so the receiver can tell a sharp focus from
            // a failed one.
            handler.sendMessageDelayed(handler.obtainMessage(autoFocusMessage, success), 1500L);
            // Cleared after sending, so a late second callback sends nothing until
            // requestAutoFocus sets a handler again.
            autoFocusHandler = null;
        }
    }
}
