// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder the app configures
// popups with. atView, hasShadowBg, dismissOnBackPressed, dismissOnTouchOutside,
// navigationBarColor and setPopupCallback take effect; the other options (animation, drag, soft
// input, focus, light bars, view mode, position: always under the anchor) are accepted and have no
// effect here.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
    private XPopup() {}

    /** The accent colour of popup buttons. */
    public static int getPrimaryColor() {
        // The colour is fixed here. The library's value can be changed with
        // XPopup.setPrimaryColor.
        return 0xFF333333;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            popupInfo.hasShadowBg = shadow;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        public Builder isLightStatusBar(boolean light) {
            return this;
        }

        public Builder isLightNavigationBar(boolean light) {
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public Builder enableDrag(boolean drag) {
            return this;
        }

        public Builder isThreeDrag(boolean threeDrag) {
            return this;
        }

        public Builder isRequestFocus(boolean focus) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean move) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = popupInfo;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title, int layoutId, LoadingPopupView.Style style) {
            // The style is ignored here. The library's asLoading passes it on to the
            // LoadingPopupView it builds.
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, layoutId, title));
        }
    }
}
