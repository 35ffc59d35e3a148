/*
 * Hosts the home screen. It binds the home layout, wires the search, filter, pull-to-refresh and
 * header-collapse listeners, then loads home info. The observer for that request fills the banner,
 * the industry tabs and pages, the search items and the notice marquee. The public fields are
 * state shared with the listener and observer classes in this package, which read and replace
 * them. Filter results flow back through HomeTabListener, which stores the keyword and calls
 * refreshFragments to push it to every industry page.
 */
package app.goods.detail;

import http.ApiClient;
import app.callback.CallbackDispatcher;
import app.databinding.FilterPanelBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.MallFilterPopup;
import com.example.barrel_sake.widget.CustomViewPager;
import com.example.barrel_sake.widget.UPMarqueeView;
import com.example.common.base.BaseFragment;
import com.example.common.base.LoadingTransformer;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeFragment extends BaseFragment<FilterPanelBinding> {
    /**
     * Holds one GoodsListFragment per industry in tab order. It is null until the first home info
     * response and is replaced with a new list on each later one, so its indexes match the current
     * pager adapter.
     */
    public ArrayList industryFragments;
    /**
     * Created lazily by HomeOffsetListener the first time the filter opens, then reused on later
     * openings.
     */
    public MallFilterPopup filterPopup;
    /**
     * Filter options from the home info response. While this is null or empty, the filter button
     * fetches search criteria instead of opening the popup.
     */
    public List searchItems;
    /**
     * The keyword chosen in the filter popup. It is copied into each GoodsListFragment's
     * searchParams on refresh, and an empty result can reset it to empty or null.
     */
    public String keyword;
    /**
     * Set by a filter tap that starts a collapse. The offset listener clears it once the header is
     * fully collapsed, so each tap opens the popup at most once.
     */
    public boolean filterPending = false;
    public CallbackDispatcher pendingAction;
    /**
     * Final and reused: each home info response clears it, refills it with one notice view per
     * record, and hands it to the marquee.
     */
    public final ArrayList noticeViews = new ArrayList();

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The root is inflated without attaching it to the container, as a fragment must return an
        // unattached view. Every child looked up below is required.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // i always holds the ID of the view being looked up. When a lookup returns null, the
        // nesting falls through to the throw, which reports that exact view by resource name. Some
        // views, such as the coordinator layout, banner background, tab container and collapsing
        // toolbar, are only checked for presence and are not stored in the binding.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (appBarLayout != null) {
            i = R.id.banner;
            Banner banner = (Banner) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (banner != null) {
                i = R.id.coordinator_layout;
                if (((CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.custom_view_pager;
                    CustomViewPager customViewPager = (CustomViewPager) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                    if (customViewPager != null) {
                        i = R.id.iv_banner_bg;
                        if (((BLView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.iv_filter;
                            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                            if (imageView != null) {
                                i = R.id.iv_index_toolbar_bg;
                                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                if (imageView2 != null) {
                                    i = R.id.iv_logo;
                                    ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                    if (imageView3 != null) {
                                        i = R.id.iv_logo_black;
                                        ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                        if (imageView4 != null) {
                                            i = R.id.layout_tab;
                                            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i)) != null) {
                                                i = R.id.layout_toolbar;
                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                if (toolbar != null) {
                                                    i = R.id.mv_notice;
                                                    UPMarqueeView uPMarqueeView = (UPMarqueeView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                    if (uPMarqueeView != null) {
                                                        i = R.id.refreshLayout;
                                                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                        if (smartRefreshLayout != null) {
                                                            i = R.id.tab_layout;
                                                            SlidingTabLayout slidingTabLayout = (SlidingTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                            if (slidingTabLayout != null) {
                                                                i = R.id.toolbar_layout;
                                                                if (((CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i)) != null) {
                                                                    i = R.id.tv_search;
                                                                    BLTextView bLTextView = (BLTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                                    if (bLTextView != null) {
                                                                        i = R.id.tv_search_black;
                                                                        BLTextView bLTextView2 = (BLTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                                        if (bLTextView2 != null) {
                                                                            i = R.id.view_line;
                                                                            View u = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                                                                            if (u != null) {
                                                                                return new FilterPanelBinding((LinearLayout) inflate, appBarLayout, banner, customViewPager, imageView, imageView2, imageView3, imageView4, toolbar, uPMarqueeView, smartRefreshLayout, slidingTabLayout, bLTextView, bLTextView2, u);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view is absent. The root itself cannot be null here,
        // since inflate returned it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initView() {
        // The search box uses kind 1, which opens search or login depending on login state. The
        // filter icon uses kind 2, which falls to HomeClickListener's default filter branch.
        this.binding.tvSearch.setOnClickListener(new HomeClickListener(this, 1));
        this.binding.ivFilter.setOnClickListener(new HomeClickListener(this, 2));
        this.binding.refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used on the outer layout; load-more is turned off.
        this.binding.refreshLayout.setEnableLoadMore(false);
        // HomeTabListener handles the refresh gesture and chooses between a page reload and a full
        // home reload.
        this.binding.refreshLayout.setOnRefreshListener(new HomeTabListener(this));
        // Kind 0 fades the header and also opens the filter popup after a pending collapse.
        this.binding.appBarLayout.addOnOffsetChangedListener(new HomeOffsetListener(this, 0));
        // The first load of home data; later reloads come from pull-to-refresh.
        loadHomeInfo();
    }

    public final void loadHomeInfo() {
        // Kind 0 of HomeInfoObserver handles this response. bindUntilEvent(DESTROY) drops the
        // result once the fragment is destroyed, and on error the same observer stops the refresh
        // spinner.
        ApiClient.indexService().getHomeInfo().compose(RxLifecycle.bindUntilEvent(this.lifecycleSubject, FragmentEvent.DESTROY)).compose(this.threadTransformer).compose(new LoadingTransformer(this, false, 1)).subscribe(new HomeInfoObserver(this, this, 0));
    }

    // Hands the current keyword to every industry page and reloads it from the first page
    public static void refreshFragments(HomeFragment homeFragment) {
        ArrayList arrayList2 = homeFragment.industryFragments;
        // Nothing to do before the first home info response creates the pages, or when that
        // response listed no industries.
        if (arrayList2 == null || arrayList2.isEmpty()) {
            return;
        }
        Iterator it = homeFragment.industryFragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            // Only GoodsListFragment entries are touched. searchParams and page are set before
            // loadData so that the reload sees them.
            if (fragment instanceof GoodsListFragment) {
                GoodsListFragment goodsListFragment = (GoodsListFragment) fragment;
                goodsListFragment.searchParams = homeFragment.keyword;
                goodsListFragment.page = 1;
                goodsListFragment.loadData();
            }
        }
    }
}
