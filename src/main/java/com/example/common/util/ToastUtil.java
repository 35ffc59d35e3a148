/*
 * Shows a short, centered toast built from the diy_toast layout; showIfNotEmpty drops null or
 * empty text before delegating to showToast. Each call inflates a fresh view, puts the text into
 * its toast_msg child and stores the new Toast in aCommonToast, replacing the earlier reference
 * without cancelling that toast.
 */
package com.example.common.util;

import views.ViewFinder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.barrel_sake.R;
import com.noober.background.view.BLLinearLayout;

public abstract class ToastUtil {

    public static Toast aCommonToast;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void showIfNotEmpty(Context act, CharSequence chars) {
        if (!TextUtils.isEmpty(chars)) {
            showToast(act, chars);
        }
    }

    /**
     * Needs a thread with a Looper, normally the main thread, because the Toast constructor
     * requires one.
     */
    public static void showToast(Context act, CharSequence chars) {
        LayoutInflater layoutInflater = (LayoutInflater) act.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.diy_toast, null, false);
        int toastMsgId = R.id.toast_msg;
        TextView aTextView = (TextView) ViewFinder.findChildViewById(toastMsgId, view);
        // Fails fast, naming the missing resource, when the inflated layout lacks toast_msg.
        if (aTextView == null) {
            String resourceName = view.getResources().getResourceName(toastMsgId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Requires the layout's root to be a BLLinearLayout; any other root throws
        // ClassCastException here.
        BLLinearLayout aBLLinearLayout = (BLLinearLayout) view;
        aTextView.setText(chars);
        aCommonToast = new Toast(act);
        aCommonToast.setGravity(Gravity.CENTER, 0, 0);
        aCommonToast.setDuration(Toast.LENGTH_SHORT);
        aCommonToast.setView(aBLLinearLayout);
        aCommonToast.show();
    }
}
