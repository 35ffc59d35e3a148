/*
 * Runs barcode decoding on its own looper thread, away from the thread that owns the capture
 * handler. Callers wait on handlerInitLatch before posting to handler, because handler is only
 * assigned inside run. Each frame is rotated, binarized and decoded with the shared reader, and
 * the outcome is posted back to activity.captureHandler.
 */
package scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.barrel_sake.R;
import com.example.barrel_sake.main.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.concurrent.CountDownLatch;

import camera.CameraManager;
import camera.DecodeHints;

/**
 * The scanner's decode thread. Its handler (ready once handlerInitLatch opens) decodes each
 * preview frame it gets as R.id.decode and answers the capture handler with decode_succeeded (the
 * zxing Result) or decode_failed; R.id.quit ends the thread.
 */
public final class CancelTransferListener extends Thread {
    public final CaptureActivity activity;
    /**
     * Other threads must await this before reading handler, since handler is null until run
     * assigns it on this thread.
     */
    public final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    public Handler handler;
    private final MultiFormatReader reader = new MultiFormatReader();

    public CancelTransferListener(CaptureActivity activity) {
        this.activity = activity;
        reader.setHints(DecodeHints.decodeHints);
    }

    @Override
    public void run() {
        // Must come before the Handler is built, because Looper.myLooper() returns null on a
        // thread that has no prepared looper.
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == R.id.quit) {
                    Looper.myLooper().quit();
                }
            }
        };
        // Opens only after handler is set and before loop(), which blocks until R.id.quit.
        handlerInitLatch.countDown();
        Looper.loop();
    }

    /**
     * The camera frame is landscape; it is turned a quarter to portrait before the framing square
     * is read.
     */
    private void decode(byte[] data, int width, int height) {
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row y becomes column height-1-y. For example, with width 4 and height 3, pixel
                // (0,0) lands at index 0*3+3-0-1 = 2. The output is height wide, so the luminance
                // source gets its dimensions swapped.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    CameraManager.cameraManager.buildLuminanceSource(rotated, height, width)));
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException | IllegalArgumentException e) {
            result = null;
        } finally {
            // Clears the reader's state whether decoding succeeded or threw, so nothing carries
            // over to the next frame.
            reader.reset();
        }
        CaptureHandler captureHandler = activity.captureHandler;
        // If there is no capture handler, the frame's result is dropped and no reply is sent.
        if (captureHandler != null) {
            if (result != null) {
                Message.obtain(captureHandler, R.id.decode_succeeded, result).sendToTarget();
            } else {
                Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
