/*
 * Inflates a small notice screen, checks that its four required views exist, and keeps only the
 * toolbar binding and the confirm text in the binding. initViews then attaches one listener class
 * to the back button and to that text, telling the two apart by index.
 */
package com.example.barrel_sake.order;

import databinding.RefundRequestedBinding;
import app.databinding.ToolbarBinding;

import app.buyorder.RefundRequestedClickListener;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

public class RefundRequestedActivity extends BaseActivity<RefundRequestedBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // With a null parent, the inflated root is returned directly without being attached to a
        // container.
        View root = inflater.inflate(R.layout.activity_refund_requested, null, false);
        int id;
        // 依次查找布局中必需的子 View，缺少任意一个时抛出异常
        missingId:
        {
            // As in the longer screens, id is set before each lookup, so a missing view breaks out
            // and is named in the exception below.
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, root);
            if (toolbarView == null) break missingId;
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tv_i_know;
            MediumBoldTextView iKnowText = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (iKnowText == null) break missingId;
            id = R.id.tv_tips;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            id = R.id.tv_title;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, root) == null) break missingId;
            // Only the toolbar and the confirm text are passed on. tv_tips and tv_title must
            // exist, but the binding has no fields for them.
            return new RefundRequestedBinding((LinearLayout) root, toolbar, iKnowText);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new RefundRequestedClickListener(this, 0));
        binding.iKnowText.setOnClickListener(new RefundRequestedClickListener(this, 1));
    }
}
