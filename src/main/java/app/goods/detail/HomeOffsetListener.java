/*
 * Reacts to the home AppBarLayout's vertical offset by turning it into a collapse fraction f from
 * 0 to 1. It blends the toolbar background from transparent to the info color and cross-fades the
 * light and dark logo and search box. It also broadcasts on EventBus whether the header is more
 * than half collapsed. When the header reaches full collapse while a filter tap has left
 * filterPending set, it clears the flag and opens the home filter popup, building the popup on
 * first use.
 */
package app.goods.detail;

import app.callback.CallbackDispatcher;
import app.databinding.FilterPanelBinding;
import app.event.MessageEvent;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.MallFilterPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Kind 0 drives the home header fade from the AppBarLayout offset. Any other kind does nothing.
 */
public final class HomeOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final int kind;
    /**
     * Held as Object; kind 0 casts it to HomeFragment.
     */
    public final Object target;

    public HomeOffsetListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        switch (kind) {
            case 0:
                // The offset i runs from 0 when expanded to -totalScrollRange when collapsed,
                // hence the abs.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int abs = Math.abs(i);
                // f reaches 1 at 20dp before full collapse. Example: a 600px range at density 3
                // gives 60px and a threshold of 540, so offset -270 gives f 0.5 and -540 or beyond
                // gives 1. If the range is 20dp or less, the threshold is zero or negative, abs is
                // always at least that, and f is 1 with no division by zero.
                int applyDimension = totalScrollRange - ((int) TypedValue.applyDimension(1, 20.0f, appBarLayout.getResources().getDisplayMetrics()));
                float f = abs >= applyDimension ? 1.0f : (float) abs / applyDimension;
                // Color.alpha, red, green and blue of 0 are all 0, so each blended channel is the
                // info color's channel times f; a channel of 200 at f 0.5 becomes 100.
                int infoColor = androidx.core.content.ContextCompat.getColor(appBarLayout.getContext(), R.color.background_info);
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Blend from transparent to the info background as the header collapses
                int argb = Color.argb((int) ((Color.alpha(infoColor) * f) + ((1.0f - f) * Color.alpha(0))), (int) ((Color.red(infoColor) * f) + (Color.red(0) * (1.0f - f))), (int) ((Color.green(infoColor) * f) + ((1.0f - f) * Color.green(0))), (int) ((Color.blue(infoColor) * f) + ((1.0f - f) * Color.blue(0))));
                ((FilterPanelBinding) homeFragment.binding).layoutToolbar.setBackgroundColor(argb);
                ((FilterPanelBinding) homeFragment.binding).ivLogo.setAlpha(1.0f-f);
                ((FilterPanelBinding) homeFragment.binding).ivLogoBlack.setAlpha(f);
                ((FilterPanelBinding) homeFragment.binding).ivIndexToolbarBg.setAlpha(f);
                ((FilterPanelBinding) homeFragment.binding).tvSearch.setAlpha(1.0f - f);
                ((FilterPanelBinding) homeFragment.binding).tvSearchBlack.setAlpha(f);
                Bundle bundle = new Bundle();
                // Posted on every offset change; the flag becomes true once f passes 0.5.
                bundle.putBoolean("tabViewStatus", f > 0.5f);
                org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.extras = bundle;
                messageEvent.type = "tabViewStatus";
                eventBus.post(messageEvent);
                // This check uses the raw scroll range, not the 20dp threshold, so the popup waits
                // until the header is fully collapsed, and only when a filter tap is pending.
                if (Math.abs(i) < totalScrollRange || !homeFragment.filterPending) {
                    return;
                }
                // Cleared before opening, so further offset callbacks at full collapse do not
                // reopen the popup.
                homeFragment.filterPending = false;
                CallbackDispatcher callbackDispatcher = homeFragment.pendingAction;
                if (callbackDispatcher != null) {
                    // The popup is built on the fragment held by the dispatcher, not on this
                    // listener's target.
                    HomeFragment owner = (HomeFragment) callbackDispatcher.target;
                    if (owner.filterPopup == null) {
                        XPopup.Builder builder = new XPopup.Builder(owner.getContext()).atView(((FilterPanelBinding) owner.binding).viewLine)
                                .popupPosition(PopupPosition.Bottom).isViewMode(true).enableDrag(true)
                                .setPopupCallback(new PopupCallback(owner, 0));
                        // Built once with the search items present at that moment and then cached.
                        // HomeTabListener, stored as its binding, receives the chosen keyword.
                        MallFilterPopup popup = new MallFilterPopup(owner.getContext(), owner.searchItems);
                        popup.binding = new HomeTabListener(owner);
                        owner.filterPopup = (MallFilterPopup) builder.asCustom(popup);
                    }
                    owner.filterPopup.show();
                    return;
                }
                return;
        }
    }
}
