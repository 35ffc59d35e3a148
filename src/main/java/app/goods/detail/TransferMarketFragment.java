/*
 * Shows a paged transfer market list for the industry passed in the fragment arguments. onLazyLoad
 * and onRefresh restart at page 1 and onLoadMore moves to the next page, all through loadList.
 * loadList sends kind, the optional params, the page and a size of 10, and passes the response to
 * ResultObserver in mode 3. Tapping a product opens its detail screen for signed-in users and the
 * login screen otherwise.
 */
package app.goods.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import http.ApiClient;
import app.layout.CallbackRouter;
import globals.AppGlobals;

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

public class TransferMarketFragment extends BaseBindingFragment<androidx.viewbinding.ViewBinding> {

    /**
     * One-based page number sent with each request.
     */
    public int page = 1;
    public String industry;
    /**
     * Extra filter, sent only when it is non-empty.
     */
    public String params;

    /**
     * 刷新
     */
    @Override
    public final void onRefresh() {
        // Going back to page 1 makes the list reload from the start.
        page = 1;
        loadList();
    }

    /**
     * 加载更多
     */
    @Override
    public final void onLoadMore() {
        // Incremented before the request, so loadList asks for the next page.
        page++;
        loadList();
    }

    /**
     * 列表项点击事件
     *
     * @param view     view
     * @param position position
     * @param viewType viewType
     */
    @Override
    public final void onItemClick(View view, int position, int viewType) {
        if (AppGlobals.INSTANCE.isLoggedIn()) {
            // Items that are not ProductModel are ignored.
            Object object = adapter.getItem(position);
            if (object instanceof ProductModel) {
                ProductModel productListModel = (ProductModel) object;
                Bundle bundle = new Bundle();
                bundle.putLong("sellOrderId", productListModel.getSellOrderIdZj());
                // The detail screen receives only the sell order id.
                navigateTo(GoodsDetailActivity.class, bundle);
            }
        } else {
            navigateTo(LoginActivity.class, null);
        }
    }

    /**
     * 懒加载
     */
    @Override
    public final void onLazyLoad() {
        page = 1;
        // Needs arguments that carry "industry"; if getArguments returned null, this call and the
        // one in initView would throw.
        industry = this.getArguments().getString("industry");
        loadList();
    }

    /**
     * 初始化view
     */
    @Override
    public final void initView() {
        industry = this.getArguments().getString("industry");
        HashMap hashMap = new HashMap<>();
        // Registers GoodsListViewHolder as the row view for ProductModel items.
        hashMap.put(ProductModel.class, GoodsListViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        ListState pageConfig = new ListState();
        pageConfig.layoutManager = layoutManager;
        pageConfig.hashMap = hashMap;
        pageConfig.flag = true;
        setPageConfig(pageConfig);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableRefresh(true);
    }

    /**
     * 初始化绑定
     *
     * @param inflater  inflater
     * @param container container
     * @return binding
     */
    @Override
    public final androidx.viewbinding.ViewBinding createContentBinding(LayoutInflater inflater, ViewGroup container) {
        return CallbackRouter.inflateGoodsList(inflater, container);
    }

    /**
     * 加载列表
     */
    public final void loadList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("kind", industry);
        if (!TextUtils.isEmpty(params)) {
            hashMap.put("params", params);
        }
        hashMap.put("page", page);
        hashMap.put("size", 10);
        Observable observable = ApiClient.indexService().getTransferMarketList(hashMap);
        // The request stops when the fragment is destroyed.
        observable.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1))
                .subscribe(new ResultObserver(this, getContext(), 3));
    }
}
