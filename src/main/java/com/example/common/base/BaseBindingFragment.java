/*
 * Fragment base for list screens. The subclass's content binding is wrapped by PolicyDialogHolder
 * to reach a shared recycler view, refresh layout and empty view, and a MultiTypeAdapter built in
 * onCreate feeds the list. Callers pass a ListState to setPageConfig and then call
 * setupRecyclerView and setupRefreshLayout, which read that config. Library refresh and load-more
 * callbacks are routed to overridable no-argument hooks.
 */
package com.example.common.base;

import app.layout.PolicyDialogHolder;

import databinding.EmptyLayoutLoadingBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment<T> implements OnItemClickListener, OnRefreshLoadMoreListener {
    public PolicyDialogHolder layoutBinding;
    public MultiTypeAdapter adapter;
    public ListState pageConfig;

    /**
     * Called from createBinding with the container; its root must contain the views that
     * PolicyDialogHolder binds.
     */
    public abstract ViewBinding createContentBinding(LayoutInflater inflater, ViewGroup viewGroup);

    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public void onItemClick(View view, int position, int type) {

    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // binding is assigned here as well, so layoutBinding and binding share one root before
        // BaseFragment.onCreateView calls initView.
        this.layoutBinding = PolicyDialogHolder.bind((binding = (T) createContentBinding(layoutInflater, viewGroup)).getRoot());
        return binding;
    }

    /**
     * Needs adapter, so it must run after onCreate. Each map key is registered with its value as
     * the holder class, and an empty map registers nothing.
     */
    public final void setPageConfig(ListState pageConfig) {
        HashMap models = pageConfig.hashMap;
        if (!models.isEmpty()) {
            for (Map.Entry model : (Set<Map.Entry>) models.entrySet()) {
                this.adapter.registerViewHolder((Class) model.getKey(), (Class) model.getValue());
            }
        }
        this.pageConfig = pageConfig;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created in onCreate, which runs before onCreateView, so adapter already exists when
        // initView runs.
        this.adapter = new MultiTypeAdapter(this.getActivity());
        this.adapter.itemClickListener = this;
    }

    public final void setupRecyclerView() {
        ((RecyclerView) this.layoutBinding.recyclerView).setAdapter(this.adapter);
        // A layout manager in pageConfig takes priority; otherwise a vertical LinearLayoutManager
        // is used. pageConfig must already have been set through setPageConfig.
        if (this.pageConfig.layoutManager != null) {
            ((RecyclerView) this.layoutBinding.recyclerView).setLayoutManager(this.pageConfig.layoutManager);
        } else {
            RecyclerView recyclerView = (RecyclerView) this.layoutBinding.recyclerView;
            getActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    public final void setupRefreshLayout() {
        final boolean hasRefreshLayout = this.pageConfig.flag;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.layoutBinding.refreshLayout;
        refreshLayout.setEnableRefresh(hasRefreshLayout);
        if (hasRefreshLayout) {
            // The listener is attached only when refresh is enabled. onRefresh() and onLoadMore()
            // are empty for subclasses to override.
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    public final void finishRefresh() {
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).finishLoadMore();
    }

    public final void finishLoadMore() {
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).finishRefresh();
    }

    public final void showEmpty() {
        getString(R.string.empty);
        LinearLayout view = (LinearLayout) ((EmptyLayoutLoadingBinding) this.layoutBinding.emptyLayout).container;
        view.setVisibility(View.VISIBLE);
    }

    public final void hideEmpty() {
        View container = (LinearLayout) ((EmptyLayoutLoadingBinding) this.layoutBinding.emptyLayout).container;
        // If the container view is null, the layout is left untouched.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        // Calls this class's finishRefresh first, then passes enabled to setNoMoreData, so true
        // marks the list as having no more data to load.
        this.finishRefresh();
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).setNoMoreData(enabled);
    }
}
