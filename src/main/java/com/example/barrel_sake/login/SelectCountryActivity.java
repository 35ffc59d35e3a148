/*
 * Shows a list of countries fetched from the user service and returns the one the user taps.
 * initViews configures the list page and maps CountryModel items to SelectCountryViewHolder, then
 * fetchCountries loads the data; onRefresh repeats the load on pull-to-refresh. onItemClick stores
 * the chosen country's name, area code and image URL through ViewFinder.saveValue and in the
 * result intent, then finishes.
 */
package com.example.barrel_sake.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CountryModel;
import com.example.barrel_sake.widget.ClearEditText;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;

import http.ApiClient;
import app.databinding.ActivitySelectCountryBinding;
import app.databinding.ToolbarBinding;
import app.goods.detail.ResultObserver;
import app.goods.detail.SearchEditorActionListener;
import app.listeners.DispatchClickListener;
import views.ViewFinder;

/**
 * 国家地区选择
 */

public class SelectCountryActivity extends BaseListActivity {

    public List countryList;

    /**
     * Returns a binding only if both et_search and layout_toolbar are found. The toolbar is an
     * included layout bound through ToolbarBinding.bind, and a missing view raises a
     * NullPointerException naming its resource.
     */
    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_select_country, null, false);
        int id = R.id.et_search;
        ClearEditText searchInput = (ClearEditText) ViewFinder.findChildViewById(id, view);
        if (searchInput != null) {
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                return new ActivitySelectCountryBinding((LinearLayout) view, searchInput, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onItemClick(View v, int position, int viewType) {
        // Items of any type other than CountryModel are ignored, and the screen stays open.
        Object item = adapter.getItem(position);
        if (item instanceof CountryModel) {
            CountryModel country = (CountryModel) item;
            // The same three keys are both saved and put in the result bundle, so a caller can
            // read the choice from the result data or from the saved values.
            ViewFinder.saveValue("hll_HBJ_COUNTRY", country.getZhNameZj());
            ViewFinder.saveValue("hll_HBJ_COUNTRY_CODE", country.getAreaCodeZj());
            ViewFinder.saveValue("hll_HBJ_COUNTRY_URL", country.getCountryImageUrlZj());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("hll_HBJ_COUNTRY", country.getZhNameZj());
            bundle.putString("hll_HBJ_COUNTRY_CODE", country.getAreaCodeZj());
            bundle.putString("hll_HBJ_COUNTRY_URL", country.getCountryImageUrlZj());
            intent.putExtras(bundle);
            // Result code is 10086 rather than RESULT_OK, so a caller must test for this value to
            // accept the data.
            setResult(10086, intent);
            finish();
        }
    }

    @Override
    public final void onRefresh() {
        fetchCountries();
    }

    @Override
    public final void initViews() {
        ((TextView) ((ActivitySelectCountryBinding) binding).toolbar.taskJob).setText(getString(R.string.country_region));
        ((ImageView) ((ActivitySelectCountryBinding) binding).toolbar.ivBack)
                .setOnClickListener(new DispatchClickListener(this, 5));
        // Type map for the adapter: each CountryModel item is shown by a SelectCountryViewHolder.
        HashMap<Class<?>, Class<?>> hashMap = new HashMap<>();
        hashMap.put(CountryModel.class, SelectCountryViewHolder.class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        ListState state = new ListState();
        state.layoutManager = manager;
        state.hashMap = hashMap;
        state.flag = true;
        // The page state is handed over before the refresh layout and recycler view are set up.
        setPageConfig(state);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(false);
        // Loads the list at once. getCountry takes no page argument, so load-more is switched off
        // just above and a refresh reloads the whole list.
        fetchCountries();
        ((ActivitySelectCountryBinding) binding).searchInput
                .setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    public final void fetchCountries() {
        // bindUntilEvent ties the request to lifecycleSubject, so its result is dropped once the
        // activity reaches DESTROY. ResultObserver with code 4 receives the response.
        ApiClient.userService().getCountry()
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 4));
    }
}
