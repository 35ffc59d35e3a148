/*
 * Runs a three-step account-opening screen. createBinding inflates the layout and checks every
 * required view. initViews wires the toolbar, locks a pager onto three fragments and requests the
 * open-account options. setStep and updateSeekBar move the pager and redraw a step indicator from
 * a ConstraintSet that initViews clones once, so updateSeekBar must not run before initViews.
 * currentPage is the shared state: setStep writes it, and updateSeekBar reads it to pick the
 * target icon, the icon images and the pager page.
 */
package com.example.barrel_sake.wallet;

import app.adapter.OrderPagerAdapter;
import app.databinding.OpenAccountBinding;
import app.databinding.ToolbarBinding;
import app.wallet.handlers.BindBankFragment;
import app.wallet.handlers.MerchantRegisterFragment;
import app.wallet.handlers.OpenAccountFragment;
import app.wallet.handlers.OpenAccountObserver;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.DispatchClickListener;
import http.ApiClient;
import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OptionViewModel;
import com.example.barrel_sake.widget.CustomViewPager;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class OpenAccountActivity extends BaseActivity<OpenAccountBinding> {

    /**
     * Obtained through ViewModelProvider with this activity as owner, so later lookups with the
     * same owner return this same instance.
     */
    public OptionViewModel optionViewModel;

    /**
     * Copy of the seek-bar layout's constraints. updateSeekBar edits it and applies it again, so
     * it is null until initViews clones it.
     */
    public ConstraintSet constraintSet;

    /**
     * Zero-based index of the step shown, matching the fragment order. It changes only through
     * setStep, which stores the given page plus one.
     */
    public int currentPage;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built.
        View root = inflater.inflate(R.layout.activity_open_account, null, false);
        // missingId always holds the id being checked, so if any lookup fails, the exception below
        // names that view. seek_bar, seek_bar_normal and the three tv_tab views are only checked
        // for presence and are not kept in the binding.
        int missingId = R.id.custom_view_pager;
        CustomViewPager viewPager = (CustomViewPager) ViewFinder.findChildViewById(missingId, root);
        if (viewPager != null) {
            missingId = R.id.iv_seek_bar;
            ImageView ivSeekBar = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (ivSeekBar != null) {
                missingId = R.id.iv_seek_bar_three;
                ImageView ivSeekBarThree = (ImageView) ViewFinder.findChildViewById(missingId, root);
                if (ivSeekBarThree != null) {
                    missingId = R.id.iv_seek_bar_two;
                    ImageView ivSeekBarTwo = (ImageView) ViewFinder.findChildViewById(missingId, root);
                    if (ivSeekBarTwo != null) {
                        missingId = R.id.layout_seek_bar;
                        ConstraintLayout layoutSeekBar = (ConstraintLayout) ViewFinder.findChildViewById(missingId, root);
                        if (layoutSeekBar != null) {
                            missingId = R.id.layout_toolbar;
                            View toolbarView = ViewFinder.findChildViewById(missingId, root);
                            if (toolbarView != null) {
                                // The toolbar is an included layout, so it gets its own binding
                                // from the found view.
                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                missingId = R.id.seek_bar;
                                if (ViewFinder.findChildViewById(missingId, root) != null) {
                                    missingId = R.id.seek_bar_normal;
                                    if (ViewFinder.findChildViewById(missingId, root) != null) {
                                        missingId = R.id.tv_tab_one;
                                        if (ViewFinder.findChildViewById(missingId, root) != null) {
                                            missingId = R.id.tv_tab_three;
                                            if (ViewFinder.findChildViewById(missingId, root) != null) {
                                                missingId = R.id.tv_tab_two;
                                                if (ViewFinder.findChildViewById(missingId, root) != null) {
                                                    return new OpenAccountBinding((LinearLayout) root, viewPager, ivSeekBar,
                                                            ivSeekBarThree, ivSeekBarTwo, layoutSeekBar, toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // last id tried.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView)binding.toolbar.ivBack).setOnClickListener(new DispatchClickListener(this,20));
        ((TextView)binding.toolbar.taskJob).setText(getString(R.string.trading_account_registration));
        // Cloning captures the constraints as inflated, and updateSeekBar later reconnects
        // seek_bar within them.
        constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutSeekBar);
        // Swiping is turned off, so pages change only through setCurrentItem in updateSeekBar.
        binding.viewPager.setPagingEnabled(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList fragmentList = new ArrayList<>();
        // The insertion order fixes the step order: indexes 0, 1 and 2 are the currentPage values
        // that updateSeekBar shows.
        fragmentList.add(0,new OpenAccountFragment());
        fragmentList.add(1,new MerchantRegisterFragment());
        fragmentList.add(2,new BindBankFragment());
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(fragmentManager,fragmentList,null);
        binding.viewPager.setAdapter(orderPagerAdapter);


        optionViewModel = (OptionViewModel) new ViewModelProvider(this).get(OptionViewModel.class);
        // The request is disposed at DESTROY, runs through the shared thread transformer and a
        // loading transformer, and hands its result to OpenAccountObserver with this activity
        // passed twice and code 0.
        ApiClient.userService().getOpenAccountOption().compose(RxLifecycle.bindUntilEvent(this.lifecycleSubject , ActivityEvent.DESTROY)).compose(threadTransformer).compose(new LoadingTransformer(this, false, 0)).subscribe(new OpenAccountObserver(this,this,0));
    }

    //Stretches the seek bar up to the icon of the current step and shows that step's page
    public final void updateSeekBar(){
        View view;
        // Picks the icon the bar stretches to: 0 stops at the first icon, 1 at the second, and any
        // other value at the third.
        if(currentPage == 0){
            view = binding.ivSeekBar;
        }else if(currentPage == 1){
            view = binding.ivSeekBarTwo;
        }else{
            view = binding.ivSeekBarThree;
        }
        int id = view.getId();

        // Icons two and three show the filled image once their step is reached. For example,
        // currentPage 1 fills only icon two, and currentPage 2 fills both.
        binding.ivSeekBarTwo.setImageResource(currentPage > 0 ? R.mipmap.icon_seek_bar : R.mipmap.icon_seek_bar_def);
        binding.ivSeekBarThree.setImageResource((currentPage > 1) ? R.mipmap.icon_seek_bar : R.mipmap.icon_seek_bar_def);

        // seek_bar always starts at the end of the first icon and ends at the start of the chosen
        // one, so for currentPage 0 both ends meet the first icon.
        constraintSet.connect(R.id.seek_bar, ConstraintSet.START, binding.ivSeekBar.getId(),ConstraintSet.END );
        constraintSet.connect(R.id.seek_bar, ConstraintSet.END, id,ConstraintSet.START );
        // The connects only edit the set; applyTo is what moves the views in the layout.
        constraintSet.applyTo(binding.layoutSeekBar);
        binding.viewPager.setCurrentItem(currentPage);
    }

    /**
     * Stores page, then moves on by one while page is below the page count. With three fragments,
     * setStep(0) shows index 1 and setStep(1) shows index 2. A page equal to or above the count is
     * stored unchanged and nothing on screen is redrawn.
     */
    public final void setStep(int page){
        currentPage = page;
        if(currentPage < binding.viewPager.getAdapter().getCount()) {
            currentPage++;
            updateSeekBar();
        }
    }

}
