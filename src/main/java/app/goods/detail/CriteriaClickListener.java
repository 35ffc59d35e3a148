/*
 * Handles taps on the mall screen's controls, choosing the action by the kind number given at
 * construction. Kind 0 opens search for a logged-in user and the login screen otherwise. Every
 * other kind opens the transfer-criteria filter popup, but it needs the fragment's titles list
 * first. While that list is null or empty, the tap only asks the fragment to load criteria, and a
 * later tap opens the popup.
 */
package app.goods.detail;

import globals.AppGlobals;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.MallFilterPopup;
import com.example.barrel_sake.goods.SearchActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.common.util.CollectionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

public final class CriteriaClickListener implements View.OnClickListener {
    public final int kind;
    public final MallFragment fragment;

    public CriteriaClickListener(MallFragment mallFragment, int i) {
        this.kind = i;
        this.fragment = mallFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (AppGlobals.INSTANCE.isLoggedIn()) {
                    fragment.navigateTo(SearchActivity.class, null);
                    return;
                } else {
                    fragment.navigateTo(LoginActivity.class, null);
                    return;
                }
            default:
                MallFragment mallFragment = fragment;
                // titles is filled by HomeInfoObserver's non-zero kind from the criteria list of
                // the transfer response, so it stays empty until that response arrives.
                if (CollectionUtils.isEmpty(mallFragment.titles)) {
                    mallFragment.loadTransferCriteria();
                    return;
                }
                // The popup is built on the first tap that finds titles and is cached in the
                // fragment, so later taps reuse the same instance instead of building a new one.
                if (mallFragment.filterPopup == null) {
                    XPopup.Builder builder = new XPopup.Builder(mallFragment.getContext());
                    // Anchoring at viewLine with the Bottom position places the popup just below
                    // that divider.
                    builder.atView(mallFragment.binding.viewLine);
                    builder.popupPosition(PopupPosition.Bottom);
                    builder.navigationBarColor(androidx.core.content.ContextCompat.getColor(mallFragment.getContext(), R.color.colorAmount));
                    builder.isLightNavigationBar(true);
                    builder.isViewMode(true);
                    builder.enableDrag(true);
                    builder.setPopupCallback(new PopupCallback(mallFragment, 1));
                    MallFilterPopup popup = new MallFilterPopup(mallFragment.getContext(), mallFragment.titles);
                    // The CriteriaTabListener stored on the popup is a FilterResultCallback; its
                    // onResult writes the chosen keyword into the fragment and refreshes the child
                    // pages.
                    popup.binding = new CriteriaTabListener(mallFragment);
                    mallFragment.filterPopup = (MallFilterPopup) builder.asCustom(popup);
                }
                mallFragment.filterPopup.show();
                return;
        }
    }
}
