/*
 * Connects the mall tab strip and filter popup to MallFragment. A selected tab moves the view
 * pager to the same index, and a filter result updates the fragment's searchKeyword and refreshes
 * its child pages.
 */
package app.goods.detail;

import app.databinding.CriteriaBinding;
import app.listeners.FilterResultCallback;

import android.text.TextUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

public final class CriteriaTabListener implements OnTabSelectListener, FilterResultCallback {
    public final MallFragment fragment;

    public CriteriaTabListener(MallFragment mallFragment) {
        this.fragment = mallFragment;
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabReselect(int position) {
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabSelect(int position) {
        ((CriteriaBinding) fragment.binding).viewPager.setCurrentItem(position);
    }

    @Override // app.listeners.FilterResultCallback
    public void onResult(String arg) {
        // TextUtils.isEmpty treats null and "" alike. A non-empty result is stored and applied. An
        // empty one clears a stored keyword and refreshes, so "wine" followed by "" sets it to ""
        // and reloads. An empty result on an already empty keyword does nothing, which skips a
        // needless reload.
        if (!TextUtils.isEmpty(arg)) {
            fragment.searchKeyword = arg;
            MallFragment.refreshChildFragments(fragment);
        } else if (TextUtils.isEmpty(fragment.searchKeyword)) {
        } else {
            fragment.searchKeyword = arg;
            MallFragment.refreshChildFragments(fragment);
        }
    }
}
