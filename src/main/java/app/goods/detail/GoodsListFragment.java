/*
 * Shows a paged list of products for one industry, taken from the "industry" argument, and opens a
 * product's detail screen on tap, or the login screen when no user is logged in. Lazy load,
 * refresh and load-more each set page and then call loadData, which sends kind, any search text,
 * page and a size of 10. ResultObserver with case 0 receives the reply, fills the adapter, and on
 * failure steps page back.
 */
package app.goods.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.layout.CallbackRouter;

import com.example.barrel_sake.bean.ProductModel;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.goods.GoodsListViewHolder;
import com.example.barrel_sake.login.LoginActivity;
import com.example.common.base.BaseBindingFragment;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.HashMap;

import http.ApiClient;
import globals.AppGlobals;
import androidx.viewbinding.ViewBinding;

public class GoodsListFragment extends BaseBindingFragment<CallbackRouter> {
    /**
     * 1-based number of the last page requested; ResultObserver case 0 reads it to choose between
     * a fresh first page and an appended one, and lowers it when a later page fails.
     */
    public int page = 1;
    public String industry;
    public String searchParams;

    @Override
    public final void onRefresh() {
        this.page = 1;
        this.loadData();
    }

    @Override
    public final void onLoadMore() {
        // Raised before the request, so a failed page 3 leaves page at 3 until the observer rolls
        // it back to 2.
        ++this.page;
        this.loadData();
    }

    @Override
    public final void onItemClick(View view, int position, int tag) {
        // A user who is not logged in goes to login whichever row was tapped.
        if (AppGlobals.INSTANCE.isLoggedIn()) {
            Object o = this.adapter.getItem(position);
            // Rows of any other type do nothing.
            if (o instanceof ProductModel) {
                ProductModel productModel = (ProductModel)o;
                Bundle bundle = new Bundle();
                bundle.putLong("sellOrderId", productModel.getSellOrderIdZj());
                this.navigateTo(GoodsDetailActivity.class, bundle);
            }
        } else {
            this.navigateTo(LoginActivity.class, null);
        }

    }

    @Override
    public final void onLazyLoad() {
        this.page = 1;
        this.loadData();
    }

    @Override
    public final void initView() {
        // Throws if the fragment has no arguments; a missing key leaves industry null, and null is
        // still sent as kind.
        this.industry = this.getArguments().getString("industry");
        HashMap hashMap = new HashMap();
        hashMap.put(ProductModel.class, GoodsListViewHolder.class);
        ListState pageConfig = new ListState();
        pageConfig.layoutManager = new LinearLayoutManager(this.getContext());
        pageConfig.hashMap = hashMap;
        pageConfig.flag = true;
        this.setPageConfig(pageConfig);
        // The two lines after setupRecyclerView run last, so load-more ends up on and
        // pull-to-refresh off whatever these setup calls chose.
        this.setupRefreshLayout();
        this.setupRecyclerView();
        ((SmartRefreshLayout)this.layoutBinding.refreshLayout).setEnableLoadMore(true);
        ((SmartRefreshLayout)this.layoutBinding.refreshLayout).setEnableRefresh(false);
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater, ViewGroup container) {
        return CallbackRouter.inflateGoodsList(inflater, container);
    }

    public final void loadData() {
        HashMap params = new HashMap();
        params.put("kind", this.industry);
        // TextUtils.isEmpty is true for both null and "", so the "params" key is sent only when
        // there is real search text.
        if (!TextUtils.isEmpty(this.searchParams)) {
            params.put("params", this.searchParams);
        }

        params.put("page", this.page);
        params.put("size", 10);
        Observable mallList = ApiClient.indexService().getMallList(params);
        FragmentEvent event = FragmentEvent.DESTROY;
        // The stream is cut when the fragment is destroyed, so a late reply never reaches a dead
        // view; case 0 makes ResultObserver route the reply back to this fragment.
        mallList.compose(RxLifecycle.bindUntilEvent(this.lifecycleSubject, event)).compose(this.threadTransformer).compose(new LoadingTransformer(this, false, 1)).subscribe(new ResultObserver(this, this.getContext(), 0));
    }
}
