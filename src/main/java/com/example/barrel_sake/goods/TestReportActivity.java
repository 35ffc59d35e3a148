/*
 * Lists report links passed in the "checkReportList" extra, one TestReportViewHolder row per
 * string, with pull-to-refresh and load-more both turned off because the whole list arrives with
 * the intent. Tapping a row hands the string to any browsable app through an ACTION_VIEW intent;
 * if no app can handle it, nothing happens.
 */
package com.example.barrel_sake.goods;

import databinding.ActivityTestReportBinding;
import app.databinding.ToolbarBinding;

import app.listeners.DispatchClickListener;

import views.ViewFinder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.common.base.BaseListActivity;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class TestReportActivity extends BaseListActivity {

    @Override
    public final void onItemClick(View v, int layoutPosition, int viewType) {
        Object model = adapter.getItem(layoutPosition);
        // Only String items are opened; anything else is ignored.
        if (model instanceof String) {
            String item = (String) model;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // CATEGORY_BROWSABLE limits the handlers to activities that declare they can be opened
            // from a link.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Uri.parse does not validate, so any string, even a malformed one, reaches
            // startActivity.
            intent.setData(Uri.parse(item));
            try {
                startActivity(intent); // 启动外部应用来查看URL
            } catch (ActivityNotFoundException ignored) {
                // No installed app can view this link; stay on the list.
            }
        }
    }

    @Override
    public final void initViews() {
        ((LinearLayout) ((ActivityTestReportBinding) binding).innerBody.layoutRight).setBackgroundColor(getColor(R.color.background_info));
        ((TextView) ((ActivityTestReportBinding) binding).innerBody.taskJob).setText(getString(R.string.release_instructions));
        ((ImageView) ((ActivityTestReportBinding) binding).innerBody.ivBack).setOnClickListener(new DispatchClickListener(this, 4));
        HashMap hashMap = new HashMap<>();
        hashMap.put(String.class, TestReportViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState state = new ListState();
        state.layoutManager = layoutManager;
        state.hashMap = hashMap;
        state.flag = true;
        // The page configuration is set before the refresh layout and recycler view are set up.
        setPageConfig(state);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(false);
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableRefresh(false);
        // Without extras the adapter is never given items, so the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<String> checkReportList = bundle.getStringArrayList("checkReportList");
            adapter.setItems(checkReportList);
        }
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_test_report, null, false);
        // The toolbar is the only child view this layout requires.
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding innerBody = ToolbarBinding.bind(toolbarView);
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityTestReportBinding((LinearLayout) view, innerBody);
    }
}
