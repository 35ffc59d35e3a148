/*
 * Keeps the home page's views as final fields set once by the constructor: toolbar, logos and
 * search boxes, banner, notice marquee, tab strip, pager and refresh layout. getRoot returns the
 * outer LinearLayout. The binding only holds references; scrolling, refreshing and any pairing of
 * tabLayout with customViewPager are wired by whoever uses it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.CustomViewPager;
import com.example.barrel_sake.widget.UPMarqueeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * View binding of fragment_home. The root comes first, then the kept views in id order.
 */
public final class FilterPanelBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppBarLayout appBarLayout;
    public final Banner banner;
    public final CustomViewPager customViewPager;
    public final ImageView ivFilter;
    public final ImageView ivIndexToolbarBg;
    public final ImageView ivLogo;
    public final ImageView ivLogoBlack;
    public final Toolbar layoutToolbar;
    public final UPMarqueeView mvNotice;
    public final SmartRefreshLayout refreshLayout;
    public final SlidingTabLayout tabLayout;
    public final BLTextView tvSearch;
    public final BLTextView tvSearchBlack;
    public final View viewLine;

    /**
     * Several neighbours share a type, such as ivFilter and ivIndexToolbarBg, ivLogo and
     * ivLogoBlack, or tvSearch and tvSearchBlack. Swapping them compiles and only shows up as the
     * wrong image or text being changed.
     */
    public FilterPanelBinding(LinearLayout root, AppBarLayout appBarLayout, Banner banner, CustomViewPager customViewPager, ImageView ivFilter, ImageView ivIndexToolbarBg, ImageView ivLogo, ImageView ivLogoBlack, Toolbar layoutToolbar, UPMarqueeView mvNotice, SmartRefreshLayout refreshLayout, SlidingTabLayout tabLayout, BLTextView tvSearch, BLTextView tvSearchBlack, View viewLine) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.customViewPager = customViewPager;
        this.ivFilter = ivFilter;
        this.ivIndexToolbarBg = ivIndexToolbarBg;
        this.ivLogo = ivLogo;
        this.ivLogoBlack = ivLogoBlack;
        this.layoutToolbar = layoutToolbar;
        this.mvNotice = mvNotice;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.tvSearchBlack = tvSearchBlack;
        this.viewLine = viewLine;
    }

    /**
     * Returns the LinearLayout root rather than refreshLayout or appBarLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
