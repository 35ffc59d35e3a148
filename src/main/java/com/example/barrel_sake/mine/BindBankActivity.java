/*
 * Lets the user enter or change the bank card that receives payments. initViews attaches
 * BankCardSubmitListener to the back arrow and bind button and a BankCardTextWatcher to each of
 * the three inputs, sets the toolbar title, then fills the inputs from the global user when a card
 * is already bound. createBinding checks that the five required views exist.
 */
package com.example.barrel_sake.mine;

import app.databinding.ToolbarBinding;
import app.databinding.ActivityBindBankBinding;

import app.mine.BankCardSubmitListener;
import app.mine.BankCardTextWatcher;

import globals.AppGlobals;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.BankModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLEditText;

import androidx.viewbinding.ViewBinding;

public class BindBankActivity extends BaseActivity<ActivityBindBankBinding> {

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new BankCardSubmitListener(this, 0));
        // The back arrow and bind button share one listener class and differ only in the index 0
        // or 1.
        binding.tvBind.setOnClickListener(new BankCardSubmitListener(this, 1));

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.debit_card));

        // All three watchers are built with the same trailing 0 and differ only in the field they
        // receive. They are added before the prefill below, so setText on these fields fires them
        // as well.
        binding.etBankName.addTextChangedListener(new BankCardTextWatcher(this, binding.etBankName, 0));
        binding.etBankAccount.addTextChangedListener(new BankCardTextWatcher(this, binding.etBankAccount, 0));
        binding.etBankCardCode.addTextChangedListener(new BankCardTextWatcher(this, binding.etBankCardCode, 0));

        UserModel userModel = AppGlobals.INSTANCE.user;
        // With no user in AppGlobals the method stops here; the inputs stay empty and the button
        // keeps its layout text.
        if (userModel == null) return;
        if (userModel.getBindCardZj() == 1) {
            binding.tvBind.setText(getString(R.string.change_bank));
            // When bindCardZj is 1, the receive card is expected to be present; a null model would
            // throw NullPointerException on the next line.
            BankModel model = userModel.getReceiveCardZj();
            binding.etBankName.setText(model.getBankNameZj());
            binding.etBankAccount.setText(model.getBankBranchZj());
            binding.etBankCardCode.setText(model.getBankCardZj());
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // The root is cast to LinearLayout, and the id of the first missing child ends up in the
        // exception message below.
        View view = inflater.inflate(R.layout.activity_bind_bank, null, false);
        int id;
        // Every required view must be present; otherwise the missing id is reported below
        missing:
        {
            id = R.id.et_bank_account;
            BLEditText etBankAccount = (BLEditText) ViewFinder.findChildViewById(id, view);
            if (etBankAccount == null) break missing;
            id = R.id.et_bank_card_code;
            BLEditText etBankCardCode = (BLEditText) ViewFinder.findChildViewById(id, view);
            if (etBankCardCode == null) break missing;
            id = R.id.et_bank_name;
            BLEditText etBankName = (BLEditText) ViewFinder.findChildViewById(id, view);
            if (etBankName == null) break missing;
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView == null) break missing;
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tv_bind;
            MediumBoldTextView tvBind = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvBind == null) break missing;
            return new ActivityBindBankBinding((LinearLayout) view, etBankAccount, etBankCardCode, etBankName, toolbar, tvBind);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
