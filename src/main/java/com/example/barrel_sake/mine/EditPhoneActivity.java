/*
 * Shows the form for binding or changing the user's phone number. initViews sends clicks on the
 * back arrow, the code label, the send-code button and the bind button to EditPhoneClickListener,
 * using indices 0 to 3. It watches both inputs with TextInputWatcher and picks the heading from
 * the global user's isBindPhoneZj. codeRequestLauncher routes the result of a started activity to
 * CallbackDispatcher with code 9. onDestroy cancels the send-code countdown.
 */
package com.example.barrel_sake.mine;

import app.databinding.ToolbarBinding;
import app.databinding.ActivityEditPhoneBinding;

import app.callback.CallbackDispatcher;

import app.listeners.TextInputWatcher;

import app.mine.EditPhoneClickListener;
import app.mine.EditPhoneCountDownListener;

import globals.AppGlobals;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBinding;

public class EditPhoneActivity extends BaseActivity<ActivityEditPhoneBinding> {

    /**
     * The field initializer registers the launcher before the activity starts, as
     * registerForActivityResult requires. Any activity started through it returns its result to
     * CallbackDispatcher with code 9.
     */
    public final ActivityResultLauncher codeRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 9));

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new EditPhoneClickListener(this, 0));

        // The code label and the send button are separate controls with listener indices 1 and 2.
        // The bind button below uses 3.
        binding.tvPhoneCode.setOnClickListener(new EditPhoneClickListener(this, 1));
        binding.tvPhoneSend.setOnClickListener(new EditPhoneClickListener(this, 2));
        // The send button is a TimeCountDown whose timer events go to EditPhoneCountDownListener,
        // which receives this activity.
        binding.tvPhoneSend.setOnTimerCountDownListener(new EditPhoneCountDownListener(this));
        binding.tvBind.setOnClickListener(new EditPhoneClickListener(this, 3));

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.hand_phone));

        // The phone box and the code box each get their own TextInputWatcher instance, built with
        // the same code 9.
        binding.etPhone.addTextChangedListener(new TextInputWatcher(this, 9));

        binding.etPhoneCode.addTextChangedListener(new TextInputWatcher(this, 9));

        // With no global user the heading keeps its layout text. Otherwise isBindPhoneZj 1 chooses
        // the change-phone string, and any other value chooses the bind-phone string.
        UserModel userModel = AppGlobals.INSTANCE.user;
        if (userModel != null)
            binding.tvTitle.setText(getString(userModel.getIsBindPhoneZj() == 1 ? R.string.change_phone : R.string.bind_phone));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Seven children are looked up in order, including the code label and the countdown
        // button. The first one that is absent is named in the exception.
        View view = inflater.inflate(R.layout.activity_edit_phone, null, false);
        int id;
        // Every required view must be present; otherwise the missing id is reported below
        missing:
        {
            id = R.id.et_phone;
            EditText etPhone = (EditText) ViewFinder.findChildViewById(id, view);
            if (etPhone == null) break missing;
            id = R.id.et_phone_code;
            EditText etPhoneCode = (EditText) ViewFinder.findChildViewById(id, view);
            if (etPhoneCode == null) break missing;
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView == null) break missing;
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tv_bind;
            MediumBoldTextView tvBind = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvBind == null) break missing;
            id = R.id.tv_phone_code;
            TextView tvPhoneCode = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPhoneCode == null) break missing;
            id = R.id.tv_phone_send;
            TimeCountDown tvPhoneSend = (TimeCountDown) ViewFinder.findChildViewById(id, view);
            if (tvPhoneSend == null) break missing;
            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvTitle == null) break missing;
            return new ActivityEditPhoneBinding((LinearLayout) view, etPhone, etPhoneCode, toolbar, tvBind, tvPhoneCode, tvPhoneSend, tvTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * super.onDestroy runs first, and the send-code countdown is then cancelled so it does not
     * keep counting for a destroyed screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding.tvPhoneSend != null) {
            binding.tvPhoneSend.cancel();
        }
    }
}
