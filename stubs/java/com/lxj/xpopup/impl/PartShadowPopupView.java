// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup across the screen's
// width right under its anchor view (Builder.atView).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
        place(new FrameLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP);
    }

    @Override
    protected void placeContainer() {
        placeUnderAnchor(true);
    }
}
