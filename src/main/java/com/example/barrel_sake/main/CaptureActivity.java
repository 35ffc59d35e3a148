/*
 * Scans codes either from the live camera preview or from a picked image file. initViews creates
 * the shared CameraManager once, prepares a permission launcher and checks the camera permission.
 * onResume opens the camera at once if the preview surface already exists, otherwise waits for
 * surfaceCreated, and sets up the beep player. Preview decoding runs through captureHandler, which
 * querySaleResult tears down on every onPause before releasing the camera, so each resume starts
 * with the camera closed. Picked-image results arrive in onActivityResult, where decode turns the
 * file into text that is returned to the caller under "qr_scan_result".
 */
package com.example.barrel_sake.main;

import databinding.AfterSaleListener;
import com.google.zxing.BinaryBitmap;

import app.callback.CallbackDispatcher;
import callback.OrderButtonClickListener;

import app.layout.CallbackRouter;

import handler.BeepCompletionListener;
import handler.CancelDeliveryListener;
import handler.ConfirmReceiptListener;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.qrcode.QRCodeReader;

import camera.AutoFocusCallback;
import camera.CameraManager;
import camera.DecodeHints;
import camera.FlashlightManager;
import camera.PreviewCallback;

import scan.BitmapLuminanceSource;
import scan.CancelTransferListener;
import scan.CaptureHandler;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.GlideEngine;
import com.example.barrel_sake.widget.ImageFileCompressEngine;
import com.example.common.base.BaseActivity;
import com.example.common.camera.ViewfinderView;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;
import com.example.common.widget.MediumBoldTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import timer.DetectionDataBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import androidx.activity.result.ActivityResultLauncher;

public class CaptureActivity extends BaseActivity<AfterSaleListener> implements SurfaceHolder.Callback, View.OnClickListener {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created once the camera opens and cleared in querySaleResult; null means no preview decoding
     * is set up.
     */
    public CaptureHandler captureHandler;
    /**
     * True from surfaceCreated until surfaceDestroyed, so onResume knows whether it can open the
     * camera now or must wait for the callback.
     */
    public boolean hasSurface;
    /**
     * Its scheduled task and executor are stopped in onDestroy.
     */
    public DetectionDataBinding inactivityTimer;
    public boolean playBeep;
    public boolean vibrate;
    public ProgressDialog progressDialog;
    /**
     * Filled from the DATA column of the content row for request code 100; it keeps its previous
     * value when the query returns no row.
     */
    public String picturePath;
    public ActivityResultLauncher pickImageLauncher;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // id is set before every lookup, so the exception below names the first required view that
        // is missing. layout_toolbar, scanner_view and tv_heading must exist even though only four
        // views are kept in the binding.
        View view = inflater.inflate(R.layout.activity_capture, null, false);
        int id = R.id.iv_back;
        ImageView backIcon = (ImageView) ViewFinder.findChildViewById(id, view);
        if (backIcon != null) {
            id = R.id.layout_toolbar;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.scanner_view;
                if ((SurfaceView) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.tv_heading;
                    if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.txt_right;
                        MediumBoldTextView txtRight = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                        if (txtRight != null) {
                            id = R.id.viewfinder_content;
                            ViewfinderView viewfinder = (ViewfinderView) ViewFinder.findChildViewById(id, view);
                            if (viewfinder != null) {
                                return new AfterSaleListener((LinearLayout) view, backIcon, txtRight, viewfinder);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        binding.txtRight.setVisibility(View.VISIBLE);
        // Keeps only the night bits of uiMode; the status bar call gets true outside night mode
        // and false in it.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        setStatusBar(!(currentNightMode == Configuration.UI_MODE_NIGHT_YES), false);

        // 初始化 CameraManager
        Application application = getApplication();
        // The manager is a static singleton built from the application context, so it outlives
        // this activity and is reused by later scans.
        if (CameraManager.cameraManager == null) {
            CameraManager.cameraManager = new CameraManager(application);
        }
        // A freshly inflated layout has no surface yet; surfaceCreated sets this flag.
        hasSurface = false;
        inactivityTimer = new DetectionDataBinding(this);
        binding.txtRight.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        // The launcher requests several permissions at once and hands the grant results to
        // CallbackDispatcher.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new CallbackDispatcher(this, 6)
        );
        showPermission();
    }

    /**
     * Only the camera permission is checked. When it is missing, a dialog explains the need, and
     * its listener receives the same list.
     */
    private void showPermission() {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        if (!CollectionUtils.hasPermissions(this, permissionList)) {
            //显示默认类型弹框
            new ConfigDialog(this).builder()
                    .setTitle(this.getString(R.string.insufficient_permissions))
                    .setContent(this.getString(R.string.scan_permissions_tips))
                    .setConfirmAndCancelOnListener(new CancelDeliveryListener(this, permissionList)).show();

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("test", "onResume");
        // If the surface already exists, for example after a pause that left it intact, the camera
        // opens immediately. Otherwise this activity registers as the holder callback and
        // surfaceCreated opens it.
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push buffers is the surface type older Android versions required for camera preview.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // A silent or vibrate ringer mode turns the beep off for this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // The player is built only once and then kept, so later resumes with playBeep true reuse
        // it.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                // Plays the raw beep resource from its offset and length inside the packed file;
                // the descriptor is closed once the data source is set.
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // Volume is one tenth of full on both channels.
                beepPlayer.setVolume(0.10f, 0.10f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
        vibrate = true;
    }

    /**
     * If opening the driver throws an I/O or runtime exception, the method returns without
     * creating a handler, so no preview decoding runs until the camera is opened again.
     */
    public final void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.cameraManager.openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            return;
        }
        // The handler is created only when none exists; querySaleResult sets it back to null.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this);
        }
    }

    /**
     * Lets the user pick one image from the gallery, compressed, with the result routed through
     * CallbackRouter for this activity.
     */
    public final void pickImageFromGallery() {
        PictureSelector.create(CaptureActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .setCompressEngine(new ImageFileCompressEngine())
                .isDirectReturnSingle(true)
                .setLanguage(0)
                .forResult(new CallbackRouter(this, 9));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here, but super.onActivityResult still runs for
        // every request.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    if (resultCode == RESULT_OK) {
                        // Request code 102 carries a File under "file". Its trimmed path is
                        // decoded, and the text (null when nothing decoded) is returned with
                        // result code 161 before the screen closes.
                        Bundle bundle = data.getExtras();
                        File file = (File) bundle.getSerializable("file");
                        String path = file.getPath();
                        String result = decode(path.trim());
                        Intent intent = new Intent();
                        Bundle extra = new Bundle();
                        extra.putString("qr_scan_result", result);
                        intent.putExtras(extra);
                        setResult(161, intent);
                        finish();
                    }
                    break;
                case 100:
                    // Request code 100 carries a content URI; the file path is read from the first
                    // row of the query.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    // A non-cancellable progress dialog stays up while OrderButtonClickListener
                    // runs on a pool thread, which keeps that work off the main thread.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    Executors.newCachedThreadPool().execute(new OrderButtonClickListener(this, 1));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("test", "onPause()");
        // The camera and decode thread are released on every pause, and onResume reopens them.
        querySaleResult();
    }

    /**
     * 关闭相机、关闭线程
     */
    private void querySaleResult() {
        // Shutdown order: set the handler state, stop the preview, and detach the preview and
        // autofocus callbacks from their handlers so no further frames are routed there. Then end
        // the decode thread.
        CaptureHandler handler = captureHandler;
        if (handler != null) {
            handler.state = 3;
            CameraManager manager = CameraManager.cameraManager;
            Camera camera = manager.camera;
            if (camera != null && manager.previewing) {
                // Only the repeating preview mode registers a persistent callback, so only that
                // mode needs clearing.
                if (!manager.useOneShotPreviewCallback) {
                    camera.setPreviewCallback(null);
                }
                manager.camera.stopPreview();
                PreviewCallback previewCallback = manager.previewCallback;
                previewCallback.previewHandler = null;
                previewCallback.previewMessage = 0;
                AutoFocusCallback autoFocusCallback = manager.autoFocusCallback;
                autoFocusCallback.autoFocusHandler = null;
                autoFocusCallback.autoFocusMessage = 0;
                manager.previewing = false;
            }
            CancelTransferListener decodeThread = handler.decodeThread;
            try {
                // The latch is awaited before decodeThread.handler is read, so the quit message
                // has a target. An interrupt just ends the wait early.
                decodeThread.handlerInitLatch.await();
            } catch (InterruptedException e) {
            }
            // After sending quit, the thread is joined, and any success or failure messages
            // already queued are removed so none are handled after captureHandler is cleared.
            Message.obtain(decodeThread.handler, R.id.quit).sendToTarget();
            try {
                decodeThread.join();
            } catch (InterruptedException e) {
            }
            handler.removeMessages(R.id.decode_succeeded);
            handler.removeMessages(R.id.decode_failed);
            captureHandler = null;
        }
        CameraManager manager = CameraManager.cameraManager;
        // This runs even when there was no handler, so any open camera is released. The flashlight
        // is switched off first if its hardware service was found.
        if (manager.camera != null) {
            Object hardwareService = FlashlightManager.hardwareService;
            if (hardwareService != null) {
                // 关闭闪光灯
                FlashlightManager.invoke(hardwareService, FlashlightManager.setFlashEnabledMethod, new Object[]{Boolean.FALSE});
            }
            manager.camera.release();
            manager.camera = null;
        }
    }

    @Override
    public final void onDestroy() {
        Log.e("test", "onDestroy()");
        // Cancels the timer's pending task, interrupting it if it is running, then shuts down its
        // executor.
        DetectionDataBinding timer = inactivityTimer;
        Future future = (ScheduledFuture) timer.scheduledFuture;
        if (future != null) {
            future.cancel(true);
            timer.scheduledFuture = null;
        }
        ((ScheduledExecutorService) timer.executorService).shutdown();
        super.onDestroy();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice if the callback fires again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume will wait for surfaceCreated before opening the camera.
        hasSurface = false;

    }

    public MediaPlayer beepPlayer;

    /**
     * Attached to the beep player in onResume.
     */
    public final BeepCompletionListener beepCompletionListener = new BeepCompletionListener();

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.txt_right) {
            // 打开相册
            if (!CollectionUtils.hasPermissions(this, null)) {
                new ConfigDialog(this).builder()
                        .setTitle(this.getString(R.string.insufficient_permissions))
                        .setContent(this.getString(R.string.scan_permissions_tips))
                        .setConfirmAndCancelOnListener(new ConfirmReceiptListener(this)).show();
                return;
            }
            pickImageFromGallery();
        }
    }

    /**
     * Decodes only QR codes from an image file. The file is first read for its bounds, then
     * sampled so its height comes out near 200 pixels. For example, a 1000-pixel-tall image gives
     * inSampleSize 5, while anything under 200 gives 0, which is raised to 1. An empty path, or
     * any not-found, checksum or format error, returns null.
     */
    public final Result decodeQrCode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / 200.0F);
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes an image file with the reader's multi-format hints after sampling its height toward
     * 400 pixels. For example, 1200 pixels tall gives inSampleSize 3, and under 400 gives 1. The
     * hybrid binarizer is tried first. Returns null when nothing decodes.
     */
    protected String decode(String path) {
        String result = null;
        Bitmap scanBitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = options.outHeight / 400;
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            options.inJustDecodeBounds = false;
            scanBitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
        }
        RGBLuminanceSource source = null;
        try {
            int width = scanBitmap.getWidth();
            int height = scanBitmap.getHeight();
            // Every pixel is copied as one int, so a 300 by 400 bitmap fills 120,000 entries.
            int[] pixels = new int[width * height];
            scanBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
            result = new MultiFormatReader().decode(bitmap1, DecodeHints.decodeHints).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // 第一次解析失败时换用全局二值化重试
            if (source != null) {
                try {
                    BinaryBitmap bitmap2 = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    result = new MultiFormatReader().decode(bitmap2, DecodeHints.decodeHints).getText();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }
}
