/*
 * Shows the form for binding or changing the user's email. Clicks on the back arrow, the send-code
 * button and the bind button all go to EmailActionListener, distinguished by index. The send-code
 * button is a TimeCountDown that reports its countdown to an EmailCountDownListener, and both
 * inputs are watched by TextInputWatcher. The heading depends on whether the global user already
 * has an email bound.
 */
package com.example.barrel_sake.mine;

import app.databinding.ToolbarBinding;
import app.databinding.ActivityEditEmailBinding;

import app.listeners.TextInputWatcher;

import app.mine.EmailActionListener;
import app.mine.EmailCountDownListener;

import globals.AppGlobals;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

public class EditEmailActivity extends BaseActivity<ActivityEditEmailBinding> {

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new EmailActionListener(this, 0));
        binding.tvEmailSend.setOnClickListener(new EmailActionListener(this, 1));
        // The send button is a TimeCountDown, so besides its click listener it takes a listener
        // for its timer.
        binding.tvEmailSend.setOnTimerCountDownListener(new EmailCountDownListener(this));
        binding.tvBind.setOnClickListener(new EmailActionListener(this, 2));

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.email));

        // The email and code boxes each get their own TextInputWatcher instance, built with the
        // same code 8, so edits to either box are handled the same way.
        binding.etEmail.addTextChangedListener(new TextInputWatcher(this, 8));

        binding.etEmailCode.addTextChangedListener(new TextInputWatcher(this, 8));

        // A null user leaves the heading with its layout text. Otherwise isBindEmailZj 1 selects
        // the change-email string, and any other value selects the bind-email string.
        UserModel model = AppGlobals.INSTANCE.user;
        if (model != null)
            binding.tvTitle.setText(getString(model.getIsBindEmailZj() == 1 ? R.string.change_email : R.string.bind_email));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Six children are required here. The failing id is carried out of the block so that the
        // exception names it.
        View view = inflater.inflate(R.layout.activity_edit_email, null, false);
        int id;
        // Every required view must be present; otherwise the missing id is reported below
        missing:
        {
            id = R.id.et_email;
            EditText etEmail = (EditText) ViewFinder.findChildViewById(id, view);
            if (etEmail == null) break missing;
            id = R.id.et_email_code;
            EditText etEmailCode = (EditText) ViewFinder.findChildViewById(id, view);
            if (etEmailCode == null) break missing;
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView == null) break missing;
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tv_bind;
            MediumBoldTextView tvBind = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvBind == null) break missing;
            id = R.id.tv_email_send;
            TimeCountDown tvEmailSend = (TimeCountDown) ViewFinder.findChildViewById(id, view);
            if (tvEmailSend == null) break missing;
            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvTitle == null) break missing;
            return new ActivityEditEmailBinding((LinearLayout) view, etEmail, etEmailCode, toolbar, tvBind, tvEmailSend, tvTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
