/*
 * Builds the withdrawal form: createBinding inflates activity_withdraw and checks the amount,
 * password, toolbar, confirm, title and address views, and initViews routes back, address and
 * confirm clicks to WithdrawClickListener with codes 0, 1 and 2. Edits to the amount, address and
 * password all go to TextInputWatcher with code 13. A "hint" extra, when not empty, is shown after
 * a fixed prefix as the amount hint.
 */
package com.example.barrel_sake.wallet;

import app.callback.CallbackDispatcher;
import app.databinding.ToolbarBinding;
import app.databinding.ActivityWithdrawBinding;
import app.listeners.TextInputWatcher;
import views.ViewFinder;
import app.wallet.handlers.WithdrawClickListener;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

import androidx.activity.result.ActivityResultLauncher;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> {

    public static final int DEFAULT_VALUE = 0;
    public long balance;
    public String hint;
    public SendCodePopup sendCodePopup;

    /**
     * Registered while the activity is being constructed, so it exists before the activity starts.
     * Its results go to CallbackDispatcher with code 21.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new CallbackDispatcher(this,21));


    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_withdraw, null, false);
        // missingId follows each lookup, so a failure names the missing view. tv_title is only
        // checked for presence.
        int missingId = R.id.et_amount;
        EditText etAmount = (EditText) ViewFinder.findChildViewById(missingId, root);
        if (etAmount != null) {
            missingId = R.id.et_password;
            EditText etPassword = (EditText) ViewFinder.findChildViewById(missingId, root);
            if (etPassword != null) {
                missingId = R.id.layout_toolbar;
                View toolbarView = ViewFinder.findChildViewById(missingId, root);
                if (toolbarView != null) {
                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                    missingId = R.id.tv_confirm;
                    MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, root);
                    if (tvConfirm != null) {
                        missingId = R.id.tv_title;
                        if (ViewFinder.findChildViewById(missingId, root) != null) {
                            missingId = R.id.tv_withdraw_address;
                            TextView tvWithdrawAddress = (TextView) ViewFinder.findChildViewById(missingId, root);
                            if (tvWithdrawAddress != null) {
                                return new ActivityWithdrawBinding((LinearLayout) root, etAmount, etPassword, toolbar, tvConfirm,
                                        tvWithdrawAddress);
                            }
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
        ((ImageView)binding.toolbar.ivBack).setOnClickListener(new WithdrawClickListener(this,0));
        binding.tvWithdrawAddress.setOnClickListener(new WithdrawClickListener(this,1));
        binding.tvConfirm.setOnClickListener(new WithdrawClickListener(this,2));
        ((TextView)binding.toolbar.taskJob).setText(getString(R.string.withdraw));

        binding.etAmount.addTextChangedListener(new TextInputWatcher(this, 13));
        // The address is a TextView, so this watcher fires when its text is set from code, not
        // from typing.
        binding.tvWithdrawAddress.addTextChangedListener(new TextInputWatcher(this, 13));
        binding.etPassword.addTextChangedListener(new TextInputWatcher(this, 13));

        // Without extras, hint stays null and the layout's hint is kept.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            hint = bundle.getString("hint");
            // Both null and "" skip the hint change.
            if (!TextUtils.isEmpty(hint)) {
                binding.etAmount.setHint("\u6700\u5c11\u63d0\u53d6" + hint);
            }
        }
    }
}
