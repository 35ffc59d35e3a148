/*
 * Hosts three order-list fragments (buy, transfer and store) in a tabbed pager. createBinding
 * finds the pager, toolbar and tab layout, and throws naming the first one missing. initViews
 * reads the extras, builds the fragments and titles in the same order, fills the pager adapter's
 * fields, connects the tab layout, and selects the starting tab from orderType.
 */
package com.example.barrel_sake.order;

import app.databinding.OrderBinding;

import app.listeners.DispatchClickListener;

import app.buyorder.BuyOrderFragment;
import app.buyorder.TransferOrderFragment;
import app.buyorder.StoreOrderFragment;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.CustomViewPager;
import com.example.barrel_sake.widget.Sliding2TabLayout;
import com.example.common.base.BaseActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;

import app.adapter.OrderPagerAdapter;

public class OrderActivity extends BaseActivity<OrderBinding> {
    // 初始选中的标签页下标
    public int orderType;
    /**
     * This order state comes from the extras and is passed to the pager adapter as it is.
     */
    public String orderState;
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_order, null, false);
        // i is updated before each lookup, so the exception names the view that was missing.
        int i = R.id.custom_view_pager;
        CustomViewPager customViewPager = (CustomViewPager) ViewFinder.findChildViewById(i, rootView);
        if (customViewPager != null) {
            i = R.id.layout_toolbar;
            Toolbar layoutToolbar = (Toolbar) ViewFinder.findChildViewById(i, rootView);
            if (layoutToolbar != null) {
                i = R.id.tab_layout;
                Sliding2TabLayout tabLayout = (Sliding2TabLayout) ViewFinder.findChildViewById(i, rootView);
                if (tabLayout != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new OrderBinding((LinearLayout) rootView, customViewPager, layoutToolbar, tabLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void initViews() {
        // The toolbar's navigation icon gets a DispatchClickListener with the code 17.
        binding.toolbar.setNavigationOnClickListener(new DispatchClickListener(this, 17));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When the key is absent, getInt returns 0, so the buy tab is selected; getString
            // returns null for a missing order_state.
            orderType = bundle.getInt("order_type");
            orderState = bundle.getString("order_state");
        }
        // Fragments and titles must stay in the same order, and orderType indexes that order: 0 is
        // buy, 1 is transfer and 2 is store.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BuyOrderFragment());
        fragments.add(new TransferOrderFragment());
        fragments.add(new StoreOrderFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.buy_order));
        titles.add(getString(R.string.transfer_order));
        titles.add(getString(R.string.store_order));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(supportFragmentManager, 1);
        // These fields are set before setAdapter, so they are in place when the pager first reads
        // the adapter.
        pagerAdapter.fragmentManager = supportFragmentManager;
        pagerAdapter.fragments = fragments;
        pagerAdapter.titles = titles;
        pagerAdapter.orderState = orderState;
        binding.pager.setAdapter(pagerAdapter);
        // The tab layout is attached only after the pager has its adapter. The current tab is set
        // last, so orderType points at a tab that already exists.
        binding.tabLayout.setViewPager(binding.pager);
        binding.tabLayout.setCurrentTab(orderType);
    }
}
