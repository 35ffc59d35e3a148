/*
 * Shows a list of views one at a time, each sliding in from the bottom while the previous one
 * leaves through the top. Flipping pauses 3000 ms between views, and animations come from the
 * anim_bottom_in and anim_top_out resources. setViews replaces the shown views and starts or stops
 * the cycling.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.example.barrel_sake.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {
    private Context mContext;
    private boolean isSetAnimDuration = false;
    /**
     * Milliseconds each view stays shown before the next flip.
     */
    private int interval = 3000;
    private int animDuration = 1000;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        setFlipInterval(interval);
        Animation animBottomIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_bottom_in);
        // The resource's own duration is kept unless isSetAnimDuration is true, in which case
        // animDuration in ms overrides it.
        if (isSetAnimDuration)
            animBottomIn.setDuration(animDuration);
        setInAnimation(animBottomIn);
        Animation animTopOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_top_out);
        if (isSetAnimDuration)
            animTopOut.setDuration(animDuration);
        setOutAnimation(animTopOut);
    }

    /**
     * 设置循环滚动的View
     */
    public void setViews(List<View> views) {
        if (views == null || views.size() == 0)
            return;

        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // A View can have only one parent, and addView throws if the child is still attached.
            // So any current parent is emptied first.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(views.get(i));
        }

        // With a single view there is nothing to rotate to, so flipping is stopped instead of
        // animating the same view in and out.
        if (views.size() == 1) {
            stopFlipping();
        } else {
            startFlipping();
        }
    }

}
