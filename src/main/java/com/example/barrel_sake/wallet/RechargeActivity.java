/*
 * Builds the recharge form: createBinding inflates activity_recharge and checks the amount,
 * remark, toolbar, confirm and title views, and initViews attaches the back, confirm and
 * amount-text listeners. A "hint" string from the launching intent is kept in the hint field and,
 * when not empty, shown after a fixed prefix as the amount field's hint.
 */
package com.example.barrel_sake.wallet;

import app.databinding.RechargeBinding;
import app.databinding.ToolbarBinding;
import app.listeners.DispatchClickListener;
import app.listeners.TextInputWatcher;
import views.ViewFinder;

import app.wallet.handlers.RechargeClickListener;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

public class RechargeActivity extends BaseActivity<RechargeBinding> {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null when the intent has no extras or no "hint" key. It is public, so code holding this
     * activity can read it.
     */
    public String hint;


    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_recharge, null, false);
        // missingId tracks the view being checked, so a failed lookup throws with that view's
        // name. tv_title is only checked for presence.
        int missingId = R.id.et_amount;
        EditText etAmount = (EditText) ViewFinder.findChildViewById(missingId, root);
        if (etAmount != null) {
            missingId = R.id.et_remark;
            EditText etRemark = (EditText) ViewFinder.findChildViewById(missingId, root);
            if (etRemark != null) {
                missingId = R.id.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(missingId, root);
                if (toolbarView != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    missingId = R.id.tv_confirm;
                    MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, root);
                    if (tvConfirm != null) {
                        missingId = R.id.tv_title;
                        if (ViewFinder.findChildViewById(missingId, root) != null) {
                            return new RechargeBinding((LinearLayout) root, etAmount, etRemark, toolbar, tvConfirm);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView)binding.toolbar.ivBack).setOnClickListener(new DispatchClickListener(this,22));
        // RechargeClickListener is given the whole activity, so it can reach the binding and hint.
        binding.tvConfirm.setOnClickListener(new RechargeClickListener(this));
        ((TextView)binding.toolbar.taskJob).setText(getString(R.string.recharge));
        // Each edit to the amount goes to TextInputWatcher with this activity and code 12.
        binding.etAmount.addTextChangedListener(new TextInputWatcher(this, 12));
        // getExtras returns null when the intent carries no extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {

            hint = bundle.getString("hint");
            // TextUtils.isEmpty treats null and "" alike, so a missing key keeps the layout's own
            // hint.
            if (!TextUtils.isEmpty(hint)) {
                binding.etAmount.setHint("\u6700\u5c11\u5145\u503c" + hint);
            }
        }

    }

}
