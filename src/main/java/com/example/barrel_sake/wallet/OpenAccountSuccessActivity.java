/*
 * Shows the screen reached after account registration: createBinding inflates and checks its
 * views, and initViews sets the toolbar title and gives both the back icon and the go-trade text a
 * CloseClickListener.
 */
package com.example.barrel_sake.wallet;

import databinding.OpenAccountSuccessBinding;
import app.databinding.ToolbarBinding;
import views.ViewFinder;

import app.wallet.handlers.CloseClickListener;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

public class OpenAccountSuccessActivity extends BaseActivity<OpenAccountSuccessBinding> {

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_open_account_success, null, false);
        // Each failed lookup leaves missingId on that view, so the exception names it.
        // tv_register_success is only checked for presence.
        int missingId = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(missingId, root);
        if (toolbarView != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            missingId = R.id.tv_go_trade;
            MediumBoldTextView goTrade = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, root);
            if (goTrade != null) {
                missingId = R.id.tv_register_success;
                if (ViewFinder.findChildViewById(missingId, root) != null) {
                    return new OpenAccountSuccessBinding((LinearLayout) root, toolbar, goTrade);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The back and go-trade clicks use CloseClickListener instances that differ only in the int
     * passed: 0 for back, 1 for go-trade.
     */
    @Override
    public final void initViews() {
        ((ImageView)binding.toolbar.ivBack).setOnClickListener(new CloseClickListener(this,0));

        binding.goTrade.setOnClickListener(new CloseClickListener(this,1));

        ((TextView)binding.toolbar.taskJob).setText(getString(R.string.trading_account_registration));
    }

}
