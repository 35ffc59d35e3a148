/*
 * Shows the points details as a paged, pull-to-refresh list built on BaseListActivity. initViews
 * sets the toolbar title and back button, maps PointsDetailsModel to PointsDetailsViewHolder and
 * loads page 1. onRefresh and onLoadMore adjust page and call loadPointsDetails, which requests
 * credit records and passes the result to a ResultObserver that is handed this activity.
 */
package com.example.barrel_sake.mine;

import app.databinding.IncludedContainerBinding;
import app.databinding.ToolbarBinding;
import app.goods.detail.ResultObserver;
import app.listeners.DispatchClickListener;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.PointsDetailsModel;
import com.example.barrel_sake.wallet.PointsDetailsViewHolder;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import http.ApiClient;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class PointsDetailsActivity extends BaseListActivity {
    /**
     * Pages start at 1: refresh resets to 1 and each load-more adds one first, so refresh then one
     * load-more requests pages 1 and 2.
     */
    public int page = 1;
    @Override
    public final void onRefresh() {
        page = 1;
        loadPointsDetails();
    }

    @Override
    public final void onLoadMore() {
        page++;
        loadPointsDetails();
    }

    @Override
    public final void initViews() {
        ((ImageView) ((IncludedContainerBinding) binding).includedBody.ivBack).setOnClickListener(new DispatchClickListener(this, 9));
        ((TextView) ((IncludedContainerBinding) binding).includedBody.taskJob).setText(getString(R.string.points_details));
        // The single entry maps the item model class to the view holder class that renders it.
        HashMap itemViewHolders = new HashMap<>();
        itemViewHolders.put(PointsDetailsModel.class, PointsDetailsViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState listState = new ListState();
        listState.layoutManager = layoutManager;
        listState.hashMap = itemViewHolders;
        listState.flag = true;
        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        // Resetting page here keeps the first request on page 1, the same as a refresh.
        page = 1;
        loadPointsDetails();
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        // Only the toolbar is required; it is exposed as includedBody on the binding, which is why
        // initViews reaches the back button and title through that field.
        View view = layoutInflater.inflate(R.layout.activity_points_details, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        return new IncludedContainerBinding((LinearLayout) view, toolbarBinding);
    }

    public final void loadPointsDetails() {
        HashMap<String, Object> args = new HashMap<>();
        // The category stays 2 on every call and the page size stays 10; only page changes between
        // requests.
        args.put("category", 2);
        args.put("page", page);
        args.put("size", 10);
        ApiClient.userService()
                .getCreditRecord(args)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 9));
    }
}
