/*
 * Lists the user's deposit and withdrawal records in a paged, pull-to-refresh list built on
 * BaseListActivity. initViews tells the list to render DepositWithdrawalRecordModel items with
 * DepositWithdrawalRecordViewHolder and then loads page 1. onRefresh and onLoadMore adjust page
 * and call loadDepositWithdrawalRecords, whose result goes to a ResultObserver that is handed this
 * activity.
 */
package com.example.barrel_sake.mine;

import app.databinding.SummaryBinding;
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
import com.example.barrel_sake.bean.DepositWithdrawalRecordModel;
import com.example.barrel_sake.wallet.DepositWithdrawalRecordViewHolder;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import http.ApiClient;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class FundFlowActivity extends BaseListActivity {
    /**
     * Pages start at 1: refresh resets to 1 and each load-more adds one before the request, so a
     * refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    public int page = 1;

    @Override
    public final void onRefresh() {
        page = 1;
        loadDepositWithdrawalRecords();
    }

    @Override
    public final void onLoadMore() {
        page++;
        loadDepositWithdrawalRecords();
    }

    @Override
    public final void initViews() {
        ((ImageView) ((SummaryBinding) binding).toolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 7));
        ((TextView) ((SummaryBinding) binding).toolbar.taskJob).setText(getString(R.string.fund_flow));
        HashMap hashMap = new HashMap<>();
        // Maps the item model class to the view holder class that renders it; only one item type
        // is registered for this list.
        hashMap.put(DepositWithdrawalRecordModel.class, DepositWithdrawalRecordViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState listState = new ListState();
        listState.layoutManager = layoutManager;
        listState.hashMap = hashMap;
        listState.flag = true;
        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        // Resetting page here keeps the first request on page 1, matching onRefresh.
        page = 1;
        loadDepositWithdrawalRecords();
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        // Only the toolbar is required in this layout; if it is missing, the exception names its
        // resource, and the root must be a LinearLayout for the cast below.
        View view = layoutInflater.inflate(R.layout.activity_fund_flow, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        return new SummaryBinding((LinearLayout) view, toolbarBinding);
    }

    public final void loadDepositWithdrawalRecords() {
        HashMap<String, Object> args = new HashMap<>();
        // The query type stays 3 on every call and the page size stays 10; only page changes
        // between requests.
        args.put("queryType", 3);
        args.put("page", page);
        args.put("size", 10);
        ApiClient.userService()
                .getDepositWithdrawalRecordList(args)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 7));
    }
}
