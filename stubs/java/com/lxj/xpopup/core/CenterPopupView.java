// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup whose content sits in
// the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        place(new FrameLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
