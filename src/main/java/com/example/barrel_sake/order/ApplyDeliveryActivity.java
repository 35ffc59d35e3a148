/*
 * Builds the delivery application screen: a pager with two tabs, express delivery and pick-up,
 * each backed by its own fragment. initViews wires the back button and obtains an activity-scoped
 * DeliveryViewModel. When the intent carries extras, it also requests the delivery info for the
 * "orderId" extra and hands the response to a ResultObserver. Tab titles and fragments are paired
 * by list index.
 */
package com.example.barrel_sake.order;

import app.databinding.ApplyDeliveryBinding;

import app.listeners.DispatchClickListener;

import app.goods.detail.ResultObserver;

import app.buyorder.PickUpFragment;
import app.buyorder.DeliveryFragment;

import androidx.lifecycle.ViewModelProvider;

import http.ApiClient;

import views.ViewFinder;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.DeliveryViewModel;
import com.example.barrel_sake.widget.CustomViewPager;
import com.example.barrel_sake.widget.Sliding2TabLayout;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

import app.adapter.OrderPagerAdapter;

public class ApplyDeliveryActivity extends BaseActivity<ApplyDeliveryBinding> {
    public DeliveryViewModel viewModel;
    
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_apply_delivery, null, false);
        // As in the other screens, id tracks the lookup in progress so that the failure message
        // can name the missing view; layout_toolbar is only checked for presence.
        int id = R.id.custom_view_pager;
        CustomViewPager pager = (CustomViewPager) ViewFinder.findChildViewById(id, view);
        if (pager != null) {
            id = R.id.iv_back;
            ImageView backIcon = (ImageView) ViewFinder.findChildViewById(id, view);
            if (backIcon != null) {
                id = R.id.layout_toolbar;
                if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.tab_layout;
                    Sliding2TabLayout tabLayout = (Sliding2TabLayout) ViewFinder.findChildViewById(id, view);
                    if (tabLayout != null) {
                        return new ApplyDeliveryBinding((LinearLayout) view, pager, backIcon, tabLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initViews() {
        binding.backIcon.setOnClickListener(new DispatchClickListener(this, 10));
        
        // A provider scoped to this activity returns the same instance across configuration
        // changes, so state held in the view model survives recreation.
        viewModel = (DeliveryViewModel) new ViewModelProvider(this).get(DeliveryViewModel.class);
        
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong returns 0 when the key is missing, so the request is then sent with order id
            // 0.
            long orderId = bundle.getLong("orderId");
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            
            // The request is bound to the DESTROY event, so it is disposed when the activity is
            // destroyed, and the ResultObserver is then not called for it.
            ApiClient.indexService()
                .getDeliveryInfo(map)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 10));
        }
        
        // Index 0 is the express delivery fragment and index 1 the pick-up fragment; the title
        // list below must keep the same order so that each tab's label matches its page.
        ArrayList fragments = new ArrayList<>();
        fragments.add(new DeliveryFragment());
        fragments.add(new PickUpFragment());
        
        ArrayList titles = new ArrayList<>();
        titles.add(getString(R.string.express_delivery));
        titles.add(getString(R.string.pick_up));
        
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.pager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.pager);
        // Selects the first tab, the express delivery page, when the screen opens.
        binding.tabLayout.setCurrentTab(0);
    }
}
