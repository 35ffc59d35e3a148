// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup animations the app
// names. The stand-in shows popups without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromBottom
}
