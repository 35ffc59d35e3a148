// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup life-cycle callback
// set with XPopup.Builder.setPopupCallback; the methods do nothing unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Only onShow and onDismiss exist here; XPopup's SimpleCallback also has other hooks, such as
 * beforeShow and onCreated, that a subclass could override.
 */
public class SimpleCallback {
    public void onShow(BasePopupView popupView) {}

    public void onDismiss(BasePopupView popupView) {}
}
