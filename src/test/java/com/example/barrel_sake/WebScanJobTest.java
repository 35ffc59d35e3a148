/*
 * Exercises BillWebActivity and CaptureActivity under Robolectric without any backend. Web pages
 * are opened through an intent carrying a URL, a title and an optional page type, and the page
 * side is played by calling the bridge's handlers directly. Those tests check the result the
 * activity finishes with, its title bar, the event and cookie clearing on close, and the file
 * chooser. Scanning covers the camera permission dialogs, decoding a QR code from a picked PNG and
 * from a synthetic camera preview frame, the beep, and releasing the camera on pause. Picked
 * photos reach the app through the picture selector's configured result listener, not through the
 * picker activity.
 */
package com.example.barrel_sake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.main.CaptureActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import app.event.MessageEvent;
import camera.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The web page container and its bridge, and scanning a QR code. No backend is needed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebScanJobTest {
    @Before
    public void beepIsPlayable() {
        // the picker ignores an open within 600 ms of the last one (kept across tests), counted from 0
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Advancing the clock one second puts the current time well past that window from a zero
        // last-open time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Every media source reports a 200 ms duration with no preparation delay, so the beep
        // player can prepare and play in the camera test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    private static BillWebActivity web(String title, int h5Type) {
        // The H5_TYPE extra is added only for a nonzero type, so type 0 exercises the activity
        // with the extra missing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillWebActivity.class);
        intent.putExtra("url", "https://h5.app.example/page");
        intent.putExtra("title", title);
        if (h5Type != 0) {
            intent.putExtra("H5_TYPE", h5Type);
        }
        return Robolectric.buildActivity(BillWebActivity.class, intent).setup().get();
    }

    private static BridgeWebView page(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    @Test
    public void pageLoadsAndItsSuccessClosesWithTheCallersResult() {
        // The Win_Success data becomes the result code: 10077 finishes with 10077, while empty
        // data falls back to 10090.
        BillWebActivity paid = web("Pay", 0);
        assertEquals("https://h5.app.example/page", shadowOf((WebView) page(paid)).getLastLoadedUrl());
        assertEquals("Pay", ((TextView) paid.findViewById(R.id.tv_heading)).getText().toString());
        // A loading dialog is shown while the page loads.
        assertTrue("loading popup", ShadowDialog.getLatestDialog().isShowing());
        page(paid).callHandlerFromPage("Win_Success", "10077", null);
        assertTrue(paid.isFinishing());
        assertEquals(10077, shadowOf(paid).getResultCode());

        BillWebActivity signed = web(null, 0);
        // A null title puts the app name in the heading.
        assertEquals(signed.getString(R.string.app_name), ((TextView) signed.findViewById(R.id.tv_heading)).getText().toString());
        page(signed).callHandlerFromPage("Win_Success", "", null);
        assertEquals(10090, shadowOf(signed).getResultCode());
    }

    @Test
    public void pageBackAndTheBackIconCloseWithoutAResult() {
        BillWebActivity byPage = web("Help", 0);
        page(byPage).callHandlerFromPage("Win_Back", "", null);
        assertTrue(byPage.isFinishing());
        // Win_Back finishes with RESULT_CANCELED, meaning no result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(byPage).getResultCode());

        BillWebActivity byIcon = web("Help", 0);
        byIcon.findViewById(R.id.iv_back).performClick();
        assertTrue(byIcon.isFinishing());
    }

    @Test
    public void pageTypeSetsTheTitleBarAndCloseClearsCookies() {
        // Type 1 shows the right-hand title action, type 0 hides it, and type 5 hides the whole
        // title bar.
        assertEquals(View.VISIBLE, web("A", 1).findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, web("A", 0).findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.GONE, web("A", 5).findViewById(R.id.layout_title).getVisibility());

        Events events = new Events();
        EventBus.getDefault().register(events);
        CookieManager.getInstance().setCookie("https://h5.app.example", "session=1");
        // A second activity built from a type-10 intent is destroyed while the subscriber is
        // registered. Destroying it posts refresh_user and clears the cookie set just before.
        Robolectric.buildActivity(BillWebActivity.class, web("A", 10).getIntent()).setup().destroy();
        EventBus.getDefault().unregister(events);
        assertEquals("refresh_user", events.last);
        assertNull("cookies cleared on close", CookieManager.getInstance().getCookie("https://h5.app.example"));
    }

    /** Keeps the last EventBus message posted. */
    public static final class Events {
        String last;

        @Subscribe
        public void on(MessageEvent event) {
            last = event.type;
        }
    }

    @Test
    public void fileInputOpensThePickerAndHandsThePickBack() {
        BillWebActivity activity = web("Upload", 0);
        // A one-slot array holds what the chooser callback receives, since the lambda cannot
        // assign a local variable.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        // Calls the activity's WebChromeClient as the page's file input would, with null chooser
        // parameters.
        shadowOf((WebView) page(activity)).getWebChromeClient().onShowFileChooser(page(activity), callback, null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        LocalMedia media = new LocalMedia();
        media.setPath("content://media/external/images/media/7");
        media.setRealPath("/sdcard/DCIM/7.jpg");
        pick(media);
        assertEquals(1, chosen[0].length);
        // The callback receives the media path, which is the content URI, not the real file path.
        assertEquals("content://media/external/images/media/7", chosen[0][0].toString());
    }

    /**
     * Delivers the selection to whatever result listener the picker was last configured with, as
     * the picker does when it finishes.
     */
    private static void pick(LocalMedia media) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    @Test
    public void noCameraPermissionAsksAndADenialOpensTheSettings() {
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without the camera permission, the activity first shows a dialog explaining why it is
        // needed.
        assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), scan.getString(R.string.scan_permissions_tips)));
        assertNotNull(AppDriver.findText(dialog.getWindow().getDecorView(), scan.getString(R.string.insufficient_permissions)));
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // A denial, where -1 is PERMISSION_DENIED, opens this app's details settings and finishes
        // the scanner.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        Intent settings = shadowOf(scan).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertTrue(scan.isFinishing());

        CaptureActivity declined = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Declining the explanation dialog finishes the scanner without requesting the permission.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void galleryQrCodeGivesItsText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertTrue("camera allowed: no dialog", ShadowDialog.getShownDialogs().isEmpty());
        scan.findViewById(R.id.txt_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Even with the camera allowed, the gallery button shows a dialog before requesting
        // READ_MEDIA_IMAGES.
        assertTrue(Arrays.asList(shadowOf(scan).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_IMAGES));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        scan.findViewById(R.id.txt_right).performClick();
        assertTrue(shadowOf(scan).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        LocalMedia media = new LocalMedia();
        // An empty 300 by 300 matrix gives an all-white image with no code. Decoding fails with a
        // toast and the scanner stays open.
        media.setRealPath(png(new BitMatrix(300)).getPath());
        pick(media);
        assertEquals("Scan failed!", AppDriver.toast());
        assertFalse(scan.isFinishing());

        media.setRealPath(png(new QRCodeWriter().encode("https://h5.app.example/goods?id=1001", BarcodeFormat.QR_CODE, 300, 300)).getPath());
        pick(media);
        assertTrue(scan.isFinishing());
        // A decoded code finishes with result 161 and puts the text in the qr_scan_result extra.
        assertEquals(161, shadowOf(scan).getResultCode());
        assertEquals("https://h5.app.example/goods?id=1001", shadowOf(scan).getResultIntent().getStringExtra("qr_scan_result"));
    }

    @Test
    public void cameraFrameWithAQrCodeBeepsAndGivesItsText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity scan = controller.get();
        SurfaceView preview = scan.findViewById(R.id.scanner_view);
        // Robolectric never creates the surface itself, so each registered callback is told the
        // surface exists, and that is how the camera in CameraManager gets opened.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = CameraManager.cameraManager.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The synthetic frame goes through the preview callback the scanner registered, and the
        // test then waits for the scanner to finish.
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height,
                new QRCodeWriter().encode("BS-1001", BarcodeFormat.QR_CODE, 140, 140)));
        AppDriver.waitFor(scan::isFinishing);
        assertEquals(161, shadowOf(scan).getResultCode());
        assertEquals("BS-1001", shadowOf(scan).getResultIntent().getStringExtra("qr_scan_result"));
        assertTrue("beep", scan.beepPlayer.isPlaying());
        controller.pause();
        // Pausing the activity releases the camera.
        assertTrue("the camera is let go on pause", shadowOf(camera).isReleased());
    }

    /**
     * A landscape camera frame (its luminance plane) that shows the code in the middle of the
     * upright picture the scanner reads.
     */
    private static byte[] frame(int width, int height, BitMatrix code) {
        // Allocates width*height bytes of luminance followed by half as many again for chroma, the
        // YUV 4:2:0 frame size. The chroma bytes stay zero.
        byte[] data = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The upright picture is the frame turned a quarter: frame x selects the code row
                // and frame y, counted from the bottom, selects the column, each offset to centre
                // the code. For a 640 by 480 frame and a 140 code, row = x - 250 and column = 309
                // - y, so pixel (250, 309) holds code cell (0, 0).
                int row = x - (width - code.getHeight()) / 2, column = height - 1 - y - (height - code.getWidth()) / 2;
                boolean dark = row >= 0 && column >= 0 && row < code.getHeight() && column < code.getWidth() && code.get(column, row);
                // Code cells are written black (0) and everything else white (255) in the
                // luminance plane.
                data[x + y * width] = (byte) (dark ? 0 : 255);
            }
        }
        return data;
    }

    /**
     * Paints the matrix into a 300 by 300 ARGB bitmap and saves it as a PNG in the cache
     * directory. The matrix must be at least 300 square because cells up to 299 are read, and
     * every call overwrites the same qr.png.
     */
    private static File png(BitMatrix matrix) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
