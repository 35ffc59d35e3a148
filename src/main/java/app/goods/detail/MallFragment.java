/*
 * Builds the mall screen's view binding, wires the search and filter buttons, and loads transfer
 * criteria from the API the first time the fragment is lazily shown. The request is tied to the
 * fragment's lifecycle and ends on DESTROY, and its result goes to HomeInfoObserver.
 * refreshChildFragments pushes the current searchKeyword into every TransferMarketFragment in
 * fragments and makes each one reload from page one, so searchKeyword should be set before it is
 * called.
 */
package app.goods.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import http.ApiClient;
import androidx.viewbinding.ViewBinding;
import app.databinding.CriteriaBinding;
import views.ViewFinder;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.MallFilterPopup;
import com.example.barrel_sake.widget.CustomViewPager;
import com.example.common.base.BaseFragment;
import com.example.common.base.LoadingTransformer;
import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLTextView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment<CriteriaBinding> {

    public List titles;
    /**
     * Child pages walked by refreshChildFragments; when null or empty that method does nothing,
     * and only TransferMarketFragment entries are refreshed.
     */
    public ArrayList fragments;
    public MallFilterPopup filterPopup;
    /**
     * Copied as is into each TransferMarketFragment's params on refresh, including null.
     */
    public String searchKeyword;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        LinearLayout root = (LinearLayout) view;
        // id always holds the view currently being looked up, so after a failed lookup it names
        // the first missing view for the exception below.
        int id = R.id.custom_view_pager;
        CustomViewPager pager = (CustomViewPager) ViewFinder.findChildViewById(id, view);
        if (pager != null) {
            id = R.id.iv_filter;
            ImageView ivFilter = (ImageView) ViewFinder.findChildViewById(id, view);
            if (ivFilter != null) {
                id = R.id.iv_index_toolbar_bg;
                // The toolbar background, tab container, toolbar and title views are only checked
                // for presence; the binding does not keep them.
                if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.layout_tab;
                    if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.layout_toolbar;
                        if ((Toolbar) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.tab_layout;
                            SlidingTabLayout tabLayout = (SlidingTabLayout) ViewFinder.findChildViewById(id, view);
                            if (tabLayout != null) {
                                id = R.id.tv_mall;
                                if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                                    id = R.id.tv_search;
                                    BLTextView tvSearch = (BLTextView) ViewFinder.findChildViewById(id, view);
                                    if (tvSearch != null) {
                                        id = R.id.view_line;
                                        View viewLine = ViewFinder.findChildViewById(id, view);
                                        if (viewLine != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // binding keeps the root, pager, filter icon, tab
                                            // layout, search text and divider line.
                                            return new CriteriaBinding(root, pager, ivFilter, tabLayout, tvSearch, viewLine);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tab_layout is absent, id was last set to R.id.tab_layout and the message
        // carries that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onLazyLoad() {
        loadTransferCriteria();
    }

    /**
     * Listener kind 0 is attached to the search text and kind 1 to the filter icon;
     * CriteriaClickListener receives that number to tell the two apart.
     */
    @Override
    public final void initView() {
        ((CriteriaBinding) binding).tvSearch.setOnClickListener(new CriteriaClickListener(this, 0));
        ((CriteriaBinding) binding).ivFilter.setOnClickListener(new CriteriaClickListener(this, 1));
    }

    public final void loadTransferCriteria() {
        Observable transferCriteria = ApiClient.indexService().getTransferCriteria();
        // bindUntilEvent ends the stream at FragmentEvent.DESTROY, so a response arriving after
        // destruction never reaches HomeInfoObserver; the thread and loading transformers are
        // applied before it subscribes.
        transferCriteria
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1))
                .subscribe(new HomeInfoObserver(this, this, 1));
    }

    /**
     * Static helper taking the fragment explicitly; each matching child gets the keyword and page
     * 1 before loadList, so the reload starts from the first page with the new filter.
     */
    public static void refreshChildFragments(MallFragment fragment) {
        ArrayList fragments = fragment.fragments;
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment item : (ArrayList<Fragment>) fragment.fragments) {
                if (item instanceof TransferMarketFragment) {
                    TransferMarketFragment child = (TransferMarketFragment) item;
                    child.params = fragment.searchKeyword;
                    child.page = 1;
                    child.loadList();  // 调用刷新方法
                }
            }
        }
    }
}
