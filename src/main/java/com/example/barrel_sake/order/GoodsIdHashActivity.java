/*
 * Shows a three-column grid of id strings taken from the intent extras, with no list request.
 * Tapping an id requests the monitor detail for that id and the current order. initViews sets up
 * the toolbar and grid, loads the items from the nftList extra, and then shows or hides the empty
 * view depending on whether the adapter ended up with items.
 */
package com.example.barrel_sake.order;

import app.databinding.ToolbarBinding;
import app.databinding.DividerBinding;

import app.listeners.DispatchClickListener;

import app.goods.detail.ResultObserver;

import http.ApiClient;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.barrel_sake.R;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class GoodsIdHashActivity extends BaseListActivity {
    public static final int NONE;
    public long orderId;

    static {
        NONE = 0;
    }

    @Override
    public final void onItemClick(View view, int position, int index) {
        // Only String items trigger a request, and any other item type is ignored.
        Object object = adapter.getItem(position);
        if (object instanceof String) {
            String item = (String) object;
            HashMap<String, Object> map = new HashMap<>();
            // The detail is keyed by both the tapped id and orderId, and the response goes to a
            // ResultObserver built with the code 15.
            map.put("nftId", item);
            map.put("orderId", orderId);
            // Each tap sends a new request, which is disposed on DESTROY and shows the loading
            // transformer while it runs.
            ApiClient.indexService().getMonitorDetail(map).compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                    .compose(threadTransformer).compose(new LoadingTransformer(this, false, 0))
                    .subscribe(new ResultObserver(this, this, 15));
        }
    }

    @Override
    public final void initViews() {
        ((TextView) ((DividerBinding) binding).toolbar.taskJob).setText(getString(R.string.goods_id));
        ((ImageView) ((DividerBinding) binding).toolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 16));
        HashMap hashMap = new HashMap<>();
        hashMap.put(String.class, GoodsIdHashViewHolder.class);
        ListState config = new ListState();
        // A GridLayoutManager with span count 3 puts three ids in each row.
        config.layoutManager = new GridLayoutManager(this, 3);
        config.hashMap = hashMap;
        config.flag = false;
        setPageConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getStringArrayList returns null when the key is absent, so setItems may get null.
            ArrayList<String> nftList = bundle.getStringArrayList("nftList");
            orderId = bundle.getLong("orderId");
            adapter.setItems(nftList);
        }
        // This check runs after the extras branch, so a missing bundle and a missing or empty list
        // all reach this empty-state decision.
        if (CollectionUtils.isEmpty(adapter.items)) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_goods_id_hash, null, false);
        int i = R.id.layout_toolbar;
        View find = ViewFinder.findChildViewById(i, rootView);
        if (find != null) {
            return new DividerBinding((LinearLayout) rootView, ToolbarBinding.bind(find));
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
    }
}
