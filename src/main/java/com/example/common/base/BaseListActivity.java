/*
 * Activity base for list screens, built on the same pattern as BaseBindingFragment: the content
 * binding is wrapped by PolicyDialogHolder to reach the recycler view, refresh layout and empty
 * view. setPageConfig builds the MultiTypeAdapter and stores the ListState, and setupRecyclerView
 * and setupRefreshLayout then read both, so they must be called after it.
 */
package com.example.common.base;

import app.layout.PolicyDialogHolder;

import databinding.EmptyLayoutLoadingBinding;

import android.view.LayoutInflater;
import android.view.View;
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

public abstract class BaseListActivity extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {
    public PolicyDialogHolder layoutBinding;

    public MultiTypeAdapter adapter;
    public ListState pageConfig;

    public abstract ViewBinding createContentBinding(LayoutInflater inflater);

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Called from BaseActivity.onCreate; the root must contain the views that
        // PolicyDialogHolder binds.
        ViewBinding binding = createContentBinding(inflater);
        this.layoutBinding = PolicyDialogHolder.bind(binding.getRoot());
        return binding;
    }

    public final void setPageConfig(ListState pageConfig) {
        // A new adapter is created on each call, so calling again drops earlier registrations, and
        // the recycler view keeps the old adapter until setupRecyclerView runs again.
        this.adapter = new MultiTypeAdapter(this);
        this.adapter.itemClickListener = this;
        HashMap models = pageConfig.hashMap;
        if (!models.isEmpty()) {
            for (Map.Entry model : (Set<Map.Entry>) models.entrySet())
                adapter.registerViewHolder((Class) model.getKey(), (Class) model.getValue());
        }
        this.pageConfig = pageConfig;
    }

    public final void setupRecyclerView() {
        ((RecyclerView) this.layoutBinding.recyclerView).setAdapter(this.adapter);
        // Falls back to a vertical LinearLayoutManager when pageConfig provides none.
        if (this.pageConfig.layoutManager != null)
            ((RecyclerView) this.layoutBinding.recyclerView).setLayoutManager(this.pageConfig.layoutManager);
        else
            ((RecyclerView) this.layoutBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
    }

    public final void setupRefreshLayout() {
        final boolean hasRefreshLayout = this.pageConfig.flag;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.layoutBinding.refreshLayout;
        refreshLayout.setEnableRefresh(hasRefreshLayout);
        // The listener is attached only when refresh is enabled. onRefresh() and onLoadMore()
        // below are empty for subclasses to override.
        if (hasRefreshLayout) {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }


    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Both library callbacks ignore the layout argument and forward to the no-argument hooks.
        onRefresh();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
    }


    public final void finishRefresh() {
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).finishLoadMore();
    }

    public final void finishLoadMore() {
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).finishRefresh();
    }

    public final void showEmpty() {
        this.getString(R.string.empty);
        EmptyLayoutLoadingBinding types = (EmptyLayoutLoadingBinding) this.layoutBinding.emptyLayout;
        // Both showEmpty and hideEmpty do nothing when the empty layout binding is null.
        if (types != null) {
            ((LinearLayout) types.container).setVisibility(View.VISIBLE);
        }
    }

    public final void hideEmpty() {
        EmptyLayoutLoadingBinding emptyLayout = (EmptyLayoutLoadingBinding) this.layoutBinding.emptyLayout;
        if (emptyLayout != null) {
            ((LinearLayout) emptyLayout.container).setVisibility(View.GONE);
        }
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        // Calls finishRefresh, then setNoMoreData(enabled); passing true tells the footer that no
        // more data remains.
        this.finishRefresh();
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).setNoMoreData(enabled);
    }
}
