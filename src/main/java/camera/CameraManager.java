/*
 * Manages one android.hardware.Camera for the scanner. openDriver must run first with the preview
 * surface, then startPreview. requestPreviewFrame and requestAutoFocus do nothing unless the
 * camera is open and previewing, and each hands one result to a handler through PreviewCallback or
 * AutoFocusCallback. getFramingRect fixes the scan square in screen pixels, and
 * buildLuminanceSource scales it into preview frame coordinates to crop each frame for zxing.
 */
package camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * The scanner's camera (android.hardware.Camera), shared through cameraManager: opens it on the
 * preview surface in portrait, hands single preview frames and focus passes to handlers, and knows
 * the framing square in screen and in (portrait) preview coordinates.
 */
public final class CameraManager {
    public static CameraManager cameraManager;

    public final Context context;
    /**
     * Each callback object is reused across requests, so the handler and message set last are the
     * ones used.
     */
    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    public final boolean useOneShotPreviewCallback = true;
    public Camera camera;
    public boolean previewing;
    private Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Later calls do nothing once a camera is held, so the surface and parameters are set only
        // on the first successful open.
        if (camera == null) {
            // Camera.open() gives the first back-facing camera, or null when there is none, which
            // becomes an IOException here.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No camera");
            }
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview by 90 degrees. The byte arrays handed to preview
            // callbacks keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only where the camera reports it. Otherwise the default mode is
            // kept, and requestAutoFocus relies on its catch.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
        }
    }

    public void startPreview() {
        // The previewing flag makes repeated calls start the preview only once.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // The handler and message are stored before registering, so the frame goes to the
            // latest requester.
            previewCallback.previewHandler = handler;
            previewCallback.previewMessage = message;
            // A one-shot callback delivers only the next frame, so each further frame needs
            // another call.
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.autoFocusHandler = handler;
            autoFocusCallback.autoFocusMessage = message;
            // autoFocus throws a RuntimeException when it can't run.
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // Clearing the handler means a failed request sends no message.
                autoFocusCallback.autoFocusHandler = null;
            }
        }
    }

    /**
     * A centred square, five eighths of the screen's short side, a third of the way down.
     */
    public Rect getFramingRect() {
        // Computed once and cached, so later changes to the display metrics don't move it. For
        // 1080x1920: size 675, left 202, top 415, giving Rect(202, 415, 877, 1090).
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
            int left = (metrics.widthPixels - size) / 2;
            int top = (metrics.heightPixels - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The framing square of a portrait frame of width x height, read as a luminance source.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // Each screen edge is scaled into frame pixels by multiplying before dividing. With the
        // 1080x1920 square and a 720x1280 frame: left 134, top 276, right 584, bottom 726, a
        // 450x450 crop.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Rect frame = getFramingRect();
        int left = frame.left * width / metrics.widthPixels;
        int top = frame.top * height / metrics.heightPixels;
        // Clamped so truncation can't put the crop past the frame's right or bottom edge.
        int right = Math.min(width, frame.right * width / metrics.widthPixels);
        int bottom = Math.min(height, frame.bottom * height / metrics.heightPixels);
        // false leaves the crop unmirrored.
        return new PlanarYUVLuminanceSource(data, width, height, left, top, right - left, bottom - top, false);
    }
}
