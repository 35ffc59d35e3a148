/*
 * A ViewPager whose swiping can be turned off: while pagingEnabled is false both touch hooks
 * return false without calling the ViewPager code, so drags are neither taken from child views nor
 * used to change pages.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown inside the ViewPager's touch handling is printed and
        // the event reported as unhandled instead of crashing the app.
        try {
            return pagingEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 捕获触摸处理中的非法参数异常
            e.printStackTrace();
            return false;
        }
    }

    public void setPagingEnabled(boolean isPagingEnabled) {
        this.pagingEnabled = isPagingEnabled;
    }

}
