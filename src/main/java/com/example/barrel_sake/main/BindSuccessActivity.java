/*
 * Shows a confirmation screen with a toolbar and an acknowledge button. createBinding inflates the
 * layout and binds the included toolbar. If either required child is absent, it throws with that
 * view's resource name. initViews then gives the back icon and the button separate
 * OrderListObserver instances, told apart by their second argument.
 */
package com.example.barrel_sake.main;

import databinding.ProductTransferCallback;
import app.databinding.ToolbarBinding;

import handler.OrderListObserver;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.barrel_sake.R;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

public class BindSuccessActivity extends BaseActivity<ProductTransferCallback> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_bind_success, null, false);
        // id is set before each lookup, so the exception below names whichever view was not found.
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tv_i_know;
            MediumBoldTextView iKnow = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (iKnow != null) {
                return new ProductTransferCallback((LinearLayout) view, toolbar, iKnow);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new OrderListObserver(this, 0));
        binding.iKnow.setOnClickListener(new OrderListObserver(this, 1));
    }
}
