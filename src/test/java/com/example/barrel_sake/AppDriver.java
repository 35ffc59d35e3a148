package com.example.barrel_sake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.ShopServer;

/**
 * Drives the app under Robolectric as a user would: starts the stub backend and points the app's
 * base URL at it, waits while calls run on background threads, finds views by their text, and
 * (with -Dbarrel_sake.start.out=DIR) prints what a screen shows and writes its screenshot.
 */
public final class AppDriver {
    private static int shots;

    private AppDriver() {}

    public static void startBackend() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ShopServer.start(port);
        System.setProperty("barrel_sake.baseUrl", "http://127.0.0.1:" + port + "/api/");
    }

    /**
     * Runs the main looper, its clock following real time, until the supplier gives a non-null,
     * non-false value (20 s at most).
     */
    public static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen (activity, visible texts, latest toast) and writes its screenshot. */
    public static void show(String title, Activity activity, Dialog dialog) {
        String out = System.getProperty("barrel_sake.start.out");
        if (out == null) {
            return;
        }
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + title + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " + dialog" : ""));
        System.out.println("   texts: " + texts);
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        File file = new File(out, String.format("%02d-%s.png", ++shots, title.replaceAll("\\W+", "_")));
        file.getParentFile().mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View content = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - content.getWidth()) / 2f, (decor.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
