/*
 * Keeps a tab strip in step with its view pager: when a page is selected by swiping, the matching
 * tab is highlighted. Kind 0 drives the home tabs and any other kind drives the mall tabs. The tab
 * listeners handle the reverse direction, moving the pager when a tab is tapped.
 */
package app.goods.detail;

import app.databinding.CriteriaBinding;
import app.databinding.FilterPanelBinding;

import androidx.viewpager.widget.ViewPager;

import com.example.common.base.BaseFragment;

public final class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final BaseFragment fragment;

    public HomePageChangeListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    /**
     * Only page selection matters here; scroll state and scroll progress are ignored.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ((FilterPanelBinding) ((HomeFragment) this.fragment).binding).tabLayout.setCurrentTab(position);
                return;
            default:
                ((CriteriaBinding) ((MallFragment) this.fragment).binding).tabLayout.setCurrentTab(position);
                return;
        }
    }
}
