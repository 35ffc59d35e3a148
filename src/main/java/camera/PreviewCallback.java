/*
 * Delivers camera preview frames to whoever asked, one frame per request, as a Handler message
 * that is handled on that handler's thread.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame to previewHandler as message previewMessage (width, height, data),
 * then forgets the handler, so each request brings one frame.
 */
public final class PreviewCallback implements Camera.PreviewCallback {
    public Handler previewHandler;
    public int previewMessage;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read once into a local so the null check and the send use the same handler even if the
        // field changes in the meantime.
        Handler handler = previewHandler;
        if (handler != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            handler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
            previewHandler = null;
        }
    }
}
