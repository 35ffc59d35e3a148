/*
 * Lists the courier tracking entries passed in the "courier" extra using the shared list-screen
 * base. createContentBinding requires only the toolbar. initViews titles the toolbar, maps
 * CourierTrackModel items to CourierViewHolder, and sets the page configuration before setting up
 * the refresh layout and the recycler. It turns off load-more and shows the empty state when the
 * list has no items.
 */
package com.example.barrel_sake.order;

import app.databinding.ToolbarBinding;
import app.databinding.ButtonRowBinding;

import app.listeners.DispatchClickListener;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CourierTrackModel;
import com.example.common.base.BaseListActivity;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import androidx.viewbinding.ViewBinding;

public class CourierDetailActivity extends BaseListActivity {
    
    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        // The toolbar is the only child this layout must contain; its absence throws with the
        // toolbar's resource name.
        View view = layoutInflater.inflate(R.layout.activity_courier_detail, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        return new ButtonRowBinding((LinearLayout) view, toolbar);
    }
    
    @Override
    public final void initViews() {
        ((TextView) ((ButtonRowBinding) binding).toolbar.taskJob).setText(getString(R.string.courier_info));
        ((ImageView) ((ButtonRowBinding) binding).toolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 12));
        HashMap hashMap = new HashMap<>();
        // Items are matched to holders by their class, so every CourierTrackModel in the list is
        // drawn by CourierViewHolder.
        hashMap.put(CourierTrackModel.class, CourierViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState pageConfig = new ListState();
        pageConfig.layoutManager = layoutManager;
        pageConfig.hashMap = hashMap;
        pageConfig.flag = false;
        // The configuration is assigned before the two setup calls that follow.
        setPageConfig(pageConfig);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(false);
        
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is cast unchecked to a list, and getSerializable returns null when the key
            // is missing.
            List<CourierTrackModel> courierList = (List<CourierTrackModel>) bundle.getSerializable("courier");
            adapter.setItems(courierList);
            // Checks the adapter's own items after setItems, and toggles the empty view to match.
            if (CollectionUtils.isEmpty(adapter.items)) {
                showEmpty();
            } else {
                hideEmpty();
            }
            
        }
    }
}
