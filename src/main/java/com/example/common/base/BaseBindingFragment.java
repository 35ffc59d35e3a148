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

import com.example.barrel_sake.R;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Fragment list base. The adapter is created in onCreate, so setPageConfig and setupRecyclerView
 * must run after it or the adapter is null.
 */
public abstract class BaseBindingFragment<T extends o0.a_2> extends BaseFragment<T> implements OnItemClickListener, n2.e_2 {
    public PolicyDialogHolder layoutBinding;
    public MultiTypeAdapter adapter;
    public ListState pageConfig;

    public abstract o0.a_2 createContentBinding(LayoutInflater inflater, ViewGroup viewGroup);

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void onItemClick(View view, int position, int type) {

    }

    @Override
    public final o0.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Also assigns the inherited binding field, which onCreateView reads through the return
        // value.
        this.layoutBinding = PolicyDialogHolder.bind((binding = createContentBinding(layoutInflater, viewGroup)).getRoot());
        return binding;
    }

    /**
     * Reuses the adapter from onCreate, so registrations accumulate across calls, unlike
     * BaseListActivity.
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
        // Created once per fragment instance, with the activity attached at onCreate.
        this.adapter = new MultiTypeAdapter(this.getActivity());
        this.adapter.itemClickListener = this;
    }

    public final void setupRecyclerView() {
        ((RecyclerView) this.layoutBinding.recyclerView).setAdapter(this.adapter);
        // A null layoutManager falls back to a new LinearLayoutManager.
        if (this.pageConfig.layoutManager != null) {
            ((RecyclerView) this.layoutBinding.recyclerView).setLayoutManager(this.pageConfig.layoutManager);
        } else {
            RecyclerView recyclerView = (RecyclerView) this.layoutBinding.recyclerView;
            getActivity();
            recyclerView.setLayoutManager(new LinearLayoutManager());
        }
    }

    public final void setupRefreshLayout() {
        final boolean hasRefreshLayout = this.pageConfig.refreshEnabled;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.layoutBinding.refreshLayout;
        refreshLayout.B = hasRefreshLayout;
        if (hasRefreshLayout) {
            // The listener is attached only when refresh is enabled. a() and b() are empty for
            // subclasses to override.
            refreshLayout.t(this);
        }
    }

    public final void finishRefresh() {
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).h();
    }

    public final void finishLoadMore() {
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).k();
    }

    public final void showEmpty() {
        getString(R.string.empty);
        // Requires a non-null emptyLayout. Unlike hideEmpty, nothing is checked here.
        LinearLayout view = (LinearLayout) ((EmptyLayoutLoadingBinding) this.layoutBinding.emptyLayout).container;
        view.setVisibility(View.VISIBLE);
    }

    public final void hideEmpty() {
        View container = (LinearLayout) ((EmptyLayoutLoadingBinding) this.layoutBinding.emptyLayout).container;
        // The null check covers only the container, not emptyLayout itself.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        // Any pending refresh is ended before load-more is toggled.
        this.finishRefresh();
        ((SmartRefreshLayout) this.layoutBinding.refreshLayout).s(enabled);
    }
}
