// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the options an XPopup.Builder
// gives the popup it builds (asCustom / asLoading), read when the popup shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public int navigationBarColor;
    public boolean isDarkTheme;
    public SimpleCallback xPopupCallback;
}
