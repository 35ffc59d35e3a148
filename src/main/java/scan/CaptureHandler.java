/*
 * Drives one scan session on the main looper: the constructor starts the decode thread and the
 * camera preview, then requests the first frame and an autofocus, whose replies come back as
 * messages to handleMessage. state gates this loop, so autofocus repeats only while previewing,
 * and each failed decode asks for one more frame.
 */
package scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import com.example.barrel_sake.R;
import com.example.barrel_sake.main.CaptureActivity;
import com.google.zxing.Result;

import camera.CameraManager;

/**
 * Runs the scan on the main thread: starts the decode thread and the preview, asks for a frame
 * and a focus pass, asks again after a failed frame, and on success beeps, vibrates and returns
 * the text to the caller (result 161, extra "qr_scan_result"). state: 1 preview, 2 success, 3 done.
 */
public final class CaptureHandler extends Handler {
    public final CaptureActivity activity;
    public final CancelTransferListener decodeThread;
    public int state;

    public CaptureHandler(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new CancelTransferListener(activity);
        decodeThread.start();
        // Set to 2 first because restartPreviewAndDecode acts only from 2; it then moves to 1 and
        // requests the first frame.
        state = 2;
        CameraManager.cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /**
     * Blocks until the decode thread has created its handler, so frame requests get a handler that
     * exists; an interrupt ends the wait early.
     */
    private Handler decodeHandler() {
        try {
            decodeThread.handlerInitLatch.await();
        } catch (InterruptedException e) {
        }
        return decodeThread.handler;
    }

    private void restartPreviewAndDecode() {
        if (state == 2) {
            state = 1;
            CameraManager.cameraManager.requestPreviewFrame(decodeHandler(), R.id.decode);
            CameraManager.cameraManager.requestAutoFocus(this, R.id.auto_focus);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // Autofocus is asked for again after each pass only while previewing, so it stops once a
        // decode succeeds.
        if (message.what == R.id.auto_focus) {
            if (state == 1) {
                CameraManager.cameraManager.requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            // Restarts only when state is 2, e.g. after a success; while previewing it does
            // nothing.
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            // Moving to 2 makes later autofocus replies do nothing; the decoded Result arrives in
            // message.obj.
            state = 2;
            if (activity.playBeep && activity.beepPlayer != null) {
                activity.beepPlayer.start();
            }
            if (activity.vibrate) {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // Vibrates for 200 ms.
                    vibrator.vibrate(200L);
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("qr_scan_result", ((Result) message.obj).getText());
            intent.putExtras(bundle);
            activity.setResult(161, intent);
            activity.finish();
        } else if (message.what == R.id.decode_failed) {
            // A failed frame only asks for the next frame; autofocus keeps its own cycle.
            state = 1;
            CameraManager.cameraManager.requestPreviewFrame(decodeHandler(), R.id.decode);
        }
    }
}
