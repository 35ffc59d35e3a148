/*
 * Static helpers with no shared state; the private constructor keeps the class from being
 * instantiated. Each method stands alone. isEmpty, parseDate, mask, shorten and hideKeyboard
 * tolerate null input and return it, return null or do nothing. getText, putText and join need
 * non-null arguments.
 */
package com.example.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Small helpers for collections, strings, input fields, permissions and popup builders.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static boolean isEmpty(Collection collection) {
        // Null and empty count alike, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static String getString(Context context, int id) { return context.getString(id); }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Joins the items with ",". */
    public static String join(List list) {
        // Uses each item's toString; e.g. [1, "a"] gives "1,a", and an empty list gives an empty
        // string.
        return TextUtils.join(",", list);
    }

    /** A "yyyy-MM-dd" date, or null when the text is not one. */
    public static Date parseDate(String text) {
        try {
            // A new format per call avoids sharing one SimpleDateFormat across threads. parse
            // reads only a leading match, so trailing characters after a valid date still give a
            // Date.
            return text == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Keeps head characters at the start and tail at the end and puts "****" between them. */
    public static String mask(String text, int head, int tail) {
        // Returns the text unchanged when it is null or too short to hide anything; e.g. head 3
        // and tail 4 need at least 8 characters.
        if (text == null || text.length() <= head + tail) return text;
        // E.g. "abcdefghijk" with head 3 and tail 4 gives "abc****hijk".
        return text.substring(0, head) + "****" + text.substring(text.length() - tail);
    }

    /** Keeps head characters at the start and tail at the end with "..." between them. */
    public static String shorten(String text, int head, int tail) {
        // Same length rule as mask; e.g. "abcdefghij" with head 2 and tail 2 gives "ab...ij".
        if (text == null || text.length() <= head + tail) return text;
        return text.substring(0, head) + "..." + text.substring(text.length() - tail);
    }

    /** Linear interpolation from start to end (the last argument is not used). */
    public static float lerp(float end, float start, float fraction, float unused) {
        // The first argument is the end value and the second the start: lerp(10, 0, 0.25f, x)
        // gives 0 + 0.25 × 10 = 2.5.
        return start + fraction * (end - start);
    }

    public static void hideKeyboard(Activity activity) {
        // The decor view's window token names the whole window, so the keyboard closes whichever
        // field has focus.
        View view = activity == null ? null : activity.getWindow().getDecorView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Whether every permission is granted; null stands for reading the images the pickers choose
     * from.
     */
    public static boolean hasPermissions(Context context, List<String> permissions) {
        if (permissions == null) {
            // From API 33 image reads need READ_MEDIA_IMAGES; below it they need
            // READ_EXTERNAL_STORAGE.
            permissions = Arrays.asList(Build.VERSION.SDK_INT >= 33
                    ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        for (String permission : permissions) {
            // Stops at the first missing permission, and an empty list gives true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Called by the web screen on start; it needs nothing set up here. */
    public static void register(Activity activity) {
    }

    /** The field's text, trimmed. */
    public static String getText(TextView view) {
        // Leading and trailing whitespace is dropped, so a field of only spaces reads as empty.
        return view.getText().toString().trim();
    }

    /** Puts the field's trimmed text into params under key. */
    public static void putText(TextView view, Map params, String key) {
        // Stores the trimmed text, replacing any existing entry under key.
        params.put(key, getText(view));
    }

    /** Sets the navigation bar colour and the light bar flags on a popup builder. */
    public static XPopup.Builder applyStyle(Context context, int colorRes, XPopup.Builder builder, boolean lightNavigationBar, boolean lightStatusBar) {
        // The colour resource is resolved against context before it reaches the builder. The
        // result of the chain is returned, so calls can continue on it.
        return builder.navigationBarColor(ContextCompat.getColor(context, colorRes))
                .isLightNavigationBar(lightNavigationBar)
                .isLightStatusBar(lightStatusBar);
    }

}
