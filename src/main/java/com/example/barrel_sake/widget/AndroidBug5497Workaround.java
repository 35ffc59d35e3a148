/*
 * Watches the window's visible frame through a global layout listener and sets the content child's
 * height to it, so the layout shrinks above the soft keyboard and returns to full height when the
 * keyboard closes. assistActivity must run after setContentView so that android.R.id.content
 * already has a child. The registered listener keeps the instance alive.
 */
package com.example.barrel_sake.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The usual fix for adjustResize under a translucent status bar: the content view is resized to
 * the visible frame whenever the soft keyboard opens or closes.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout always applies a height.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // Global layout fires often; the work is done only when the visible height changed, so the
        // requestLayout below doesn't repeat itself.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            // For example, with a 2000 px root and 1200 px visible, the difference of 800 is over
            // 500, so the child gets 1200 px. With 1950 px visible, the 50 px gap counts as no
            // keyboard and the child gets 2000.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // more than a quarter of the screen hidden: the keyboard is showing
            frameLayoutParams.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightSansKeyboard - heightDifference : usableHeightSansKeyboard;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
