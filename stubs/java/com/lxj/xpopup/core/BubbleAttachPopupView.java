// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup in a rounded bubble
// under its anchor view (Builder.atView), on the anchor's side of the screen. The bubble has the
// set colour, corner radius (the arrow radius) and shadow size; no arrow is drawn.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BubbleAttachPopupView extends BasePopupView {
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        place(new FrameLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        container.setBackground(bubble);
    }

    @Override
    protected void placeContainer() {
        placeUnderAnchor(false);
    }

    public void setBubbleBgColor(int color) {
        bubble.setColor(color);
    }

    public void setBubbleShadowSize(int size) {
        container.setElevation(size);
    }

    public void setBubbleShadowColor(int color) {
        container.setOutlineSpotShadowColor(color);
    }

    /**
     * Ignored here, as is setArrowHeight, so the bubble has no arrow; XPopup's bubble draws an
     * arrow of the set width and height.
     */
    public void setArrowWidth(int width) {}

    public void setArrowHeight(int height) {}

    public void setArrowRadius(int radius) {
        bubble.setCornerRadius(radius);
    }
}
