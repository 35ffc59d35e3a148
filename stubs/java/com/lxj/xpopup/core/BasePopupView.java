// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the base of every popup. The
// popup is a full-screen frame (dimmed when hasShadowBg) holding one container that the popup kind
// places (centre, bottom, under the anchor view). show() puts the content in the container once
// (addInnerContent: the getImplLayoutId() layout; a subclass may override it to add its own view),
// runs onCreate() once, and shows the frame as the content view of an android.app.Dialog over the
// activity; dismiss() closes that dialog. Back (when dismissOnBackPressed) and a tap outside the
// container (when dismissOnTouchOutside) dismiss too. No animation, no drag.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected FrameLayout container;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** Adds the frame that holds the content, with the given width and gravity. */
    protected void place(FrameLayout frame, int width, int gravity) {
        container = frame;
        frame.setClickable(true);
        addView(frame, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    /** The activity the popup was made with. */
    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
    }

    /** The content view: the first view in the container. */
    public View getPopupImplView() {
        return container.getChildAt(0);
    }

    protected void onCreate() {}

    /** The most height the content may take; 0 for no limit (honoured by the container). */
    protected int getMaxHeight() {
        return 0;
    }

    protected void onShow() {}

    protected void onDismiss() {}

    /** Moves the container where this popup kind opens, just before it shows. */
    protected void placeContainer() {}

    /** Puts the container under popupInfo.atView, across the width or on the anchor's side. */
    protected void placeUnderAnchor(boolean fullWidth) {
        View anchor = popupInfo.atView;
        if (anchor == null) return;
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int screen = getResources().getDisplayMetrics().widthPixels;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        boolean right = !fullWidth && at[0] + anchor.getWidth() / 2 > screen / 2;
        lp.gravity = Gravity.TOP | (right ? Gravity.END : Gravity.START);
        lp.topMargin = at[1] + anchor.getHeight();
        lp.leftMargin = fullWidth || right ? 0 : at[0];
        lp.rightMargin = right ? screen - at[0] - anchor.getWidth() : 0;
        container.setLayoutParams(lp);
    }

    public boolean isShow() {
        return dialog != null;
    }

    public BasePopupView show() {
        if (dialog != null) return this;
        if (!created) {
            addInnerContent();
            created = true;
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0);
        placeContainer();
        if (getMaxHeight() > 0) {
            container.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (container.getMeasuredHeight() > getMaxHeight()) container.getLayoutParams().height = getMaxHeight();
        }
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(this, new ViewGroup.LayoutParams(-1, -1));
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setOnDismissListener(di -> {
            if (dialog == d) dismiss();
        });
        if (popupInfo.navigationBarColor != 0) d.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        dialog = d;
        d.show();
        onShow();
        // Only onShow, and onDismiss in dismiss(), reach the callback here. The library's
        // BasePopupView also calls the callback's onCreated, beforeShow and beforeDismiss.
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        Dialog d = dialog;
        if (d == null) return;
        dialog = null;
        d.dismiss();
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }
}
