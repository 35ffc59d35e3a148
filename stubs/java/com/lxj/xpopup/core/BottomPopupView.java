// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup whose content sits at
// the bottom of the screen, across its width, in bottomPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.widget.SmartDragLayout;

public class BottomPopupView extends BasePopupView {
    protected SmartDragLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new SmartDragLayout(context);
        place(bottomPopupContainer, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }
}
