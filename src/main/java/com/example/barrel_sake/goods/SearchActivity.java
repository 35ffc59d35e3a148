/*
 * Searches the mall product list by keyword, 10 items per page, and renders each ProductModel with
 * GoodsListViewHolder through the ListState passed to the list base class. Pull-to-refresh
 * restarts at page 1 and load-more asks for the next page, both through loadProducts. Tapping a
 * product opens GoodsDetailActivity with its sell order id.
 */
package com.example.barrel_sake.goods;

import app.databinding.ActivitySearchBinding;
import app.databinding.ToolbarBinding;

import app.listeners.DispatchClickListener;

import app.goods.detail.ResultObserver;
import app.goods.detail.SearchEditorActionListener;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ProductModel;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

import http.ApiClient;

public class SearchActivity extends BaseListActivity {
    /**
     * Page numbers are 1-based; onRefresh resets to 1 and onLoadMore adds one.
     */
    public int page = 1;
    public String keyword;

    @Override
    public final void onRefresh() {
        page = 1;
        loadProducts();
    }

    @Override
    public final void onLoadMore() {
        // The page is advanced before the request, so after page 1 has loaded, load-more sends
        // page 2.
        page += 1;
        loadProducts();
    }

    @Override
    public final void onItemClick(View v, int layoutPosition, int viewType) {
        // Rows whose item is not a ProductModel do nothing on tap.
        Object model = adapter.getItem(layoutPosition);
        if (model instanceof ProductModel) {
            Bundle bundle = new Bundle();
            bundle.putLong("sellOrderId", ((ProductModel) model).getSellOrderIdZj());
            navigateTo(GoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public final void initViews() {
        // 初始化视图
        ((TextView) ((ActivitySearchBinding) binding).layoutToolbar.taskJob).setText(getString(R.string.search));
        ((ImageView) ((ActivitySearchBinding) binding).layoutToolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 3));
        // Maps each item class to the view holder class that renders it; here ProductModel is the
        // only type.
        HashMap hashMap = new HashMap<>();
        hashMap.put(ProductModel.class, GoodsListViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState state = new ListState();
        state.layoutManager = layoutManager;
        state.hashMap = hashMap;
        state.flag = true;
        // The page configuration is set before the refresh layout and recycler view are set up.
        setPageConfig(state);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        ((ActivitySearchBinding) binding).etSearch.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_search, null, false);
        // id tracks the lookup in progress, so the exception names whichever required view is
        // missing.
        int id = R.id.et_search;
        BLEditText etSearch = (BLEditText) ViewFinder.findChildViewById(id, view);
        if (etSearch != null) {
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView != null) {
                ToolbarBinding layoutToolbar = ToolbarBinding.bind(toolbarView);
                return new ActivitySearchBinding((LinearLayout) view, etSearch, layoutToolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends the current keyword, which may be null, the current page and a fixed size of 10.
     * ResultObserver handles the reply, and the request is disposed at DESTROY.
     */
    public final void loadProducts() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("size", 10);
        ApiClient.indexService().getMallList(params)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 2));
    }
}
