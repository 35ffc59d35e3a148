// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the frame that holds a bottom
// popup's content (bottomPopupContainer). It does not drag.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartDragLayout extends FrameLayout {
    public SmartDragLayout(Context context) {
        super(context);
    }
}
