/*
 * Serves the home fragment as its pull-to-refresh handler, its tab selection handler and the
 * result callback of its filter popup, and is also handed to the banner adapter. A refresh reloads
 * only the visible industry page when one exists. Filter results update the fragment's keyword and
 * push it to all industry pages through refreshFragments.
 */
package app.goods.detail;

import app.databinding.FilterPanelBinding;
import app.listeners.FilterResultCallback;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public final class HomeTabListener implements FilterResultCallback, com.scwang.smart.refresh.layout.listener.OnRefreshListener, OnTabSelectListener {
    public final HomeFragment fragment;

    public HomeTabListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // Reloads the visible industry page, or the whole home info when there is none
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ArrayList arrayList = fragment.industryFragments;
        if (arrayList == null || arrayList.isEmpty()) {
            fragment.loadHomeInfo();
            return;
        }
        HomeFragment homeFragment = fragment;
        // The pager's current index is used directly in industryFragments. This works because the
        // observer built the pager adapter from this same list.
        Fragment item = (Fragment) homeFragment.industryFragments.get(((FilterPanelBinding) homeFragment.binding).customViewPager.getCurrentItem());
        if (item instanceof GoodsListFragment) {
            GoodsListFragment goodsListFragment = (GoodsListFragment) item;
            goodsListFragment.searchParams = fragment.keyword;
            goodsListFragment.page = 1;
            // The spinner is stopped right after the reload starts, not when the reload finishes.
            goodsListFragment.loadData();
            ((FilterPanelBinding) fragment.binding).refreshLayout.finishRefresh();
            return;
        }
        // Falls back to a full home info load, whose observer ends the refresh.
        fragment.loadHomeInfo();
    }

    @Override // FilterResultCallback
    public void onResult(String arg) {
        // Follows the same rule as the mall filter. A non-empty result is stored and applied. An
        // empty result clears a stored keyword and refreshes, and does nothing when no keyword was
        // set.
        if (!TextUtils.isEmpty(arg)) {
            fragment.keyword = arg;
            HomeFragment.refreshFragments(fragment);
        } else if (TextUtils.isEmpty(fragment.keyword)) {
        } else {
            fragment.keyword = arg;
            HomeFragment.refreshFragments(fragment);
        }
    }

    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabReselect(int position) {
    }

    /**
     * Tapping a tab moves the pager; HomePageChangeListener handles the reverse direction.
     */
    @Override // com.flyco.tablayout.listener.OnTabSelectListener
    public void onTabSelect(int position) {
        ((FilterPanelBinding) fragment.binding).customViewPager.setCurrentItem(position);
    }
}
