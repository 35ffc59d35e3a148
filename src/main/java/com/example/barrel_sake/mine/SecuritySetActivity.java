/*
 * Shows the signed-in user's security settings: business certification state, a masked email and a
 * masked phone number. It also gives entry points for business certification, email, phone,
 * logging out and deregistering the account. createBinding builds the view binding, and initViews
 * wires the listeners and fills the rows from AppGlobals.INSTANCE.user. An EventBus subscription
 * refetches the user info when an "update_userInfo" event arrives and hands the response to
 * SecuritySetObserver. The EventBus registration made in initViews is released in onDestroy, so
 * the two must stay paired. logout updates the global user to null, broadcasts "login_userInfo"
 * and closes the screen.
 */
package com.example.barrel_sake.mine;

import app.callback.ViewAlphaFactory;

import databinding.ActivitySecuritySetBinding;
import app.databinding.ToolbarBinding;

import app.mine.DestroyClickListener;
import app.mine.QuitClickListener;
import app.mine.SecurityClickListener;
import app.mine.SecuritySetObserver;

import globals.AppGlobals;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.MessageEvent;
import http.ApiClient;
import androidx.viewbinding.ViewBinding;

public class SecuritySetActivity extends BaseActivity<ActivitySecuritySetBinding> {

    public final ActivityResultLauncher resultLauncher;
    public static final int REQUEST_CODE = 0;

    public SecuritySetActivity() {
        // Registration happens in the constructor because AndroidX only accepts
        // registerForActivityResult before the activity reaches STARTED; calling it later, for
        // example from a click handler, throws IllegalStateException. The result callback is a
        // ViewAlphaFactory built with 1.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewAlphaFactory(1));
    }

    /**
     * The order of steps matters: the global user is updated to null before the event is posted,
     * so subscribers to "login_userInfo" run after that update, and only then is the screen
     * finished.
     */
    public static void logout(SecuritySetActivity activity) {
        AppGlobals.INSTANCE.update(null);
        EventBus.getDefault().post(new MessageEvent("login_userInfo"));
        activity.finish();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // The layout is inflated with a null parent and without attaching; the root is cast to
        // LinearLayout when the binding is built, so the layout's root element must be one.
        View inflate = inflater.inflate(R.layout.activity_security_set, (ViewGroup) null, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names exactly that view; e.g. if layout_email is absent, i is
        // R.id.layout_email when the chain falls through.
        int i = R.id.layout_business_certification;
        BLLinearLayout bLLinearLayout = (BLLinearLayout) ViewFinder.findChildViewById(i, inflate);
        if (bLLinearLayout != null) {
            i = R.id.layout_email;
            BLLinearLayout bLLinearLayout2 = (BLLinearLayout) ViewFinder.findChildViewById(i, inflate);
            if (bLLinearLayout2 != null) {
                i = R.id.layout_phone;
                BLLinearLayout bLLinearLayout3 = (BLLinearLayout) ViewFinder.findChildViewById(i, inflate);
                if (bLLinearLayout3 != null) {
                    i = R.id.layout_toolbar;
                    View u = ViewFinder.findChildViewById(i, inflate);
                    if (u != null) {
                        // The toolbar is an included layout, so it is wrapped in its own
                        // ToolbarBinding rather than kept as a raw view.
                        ToolbarBinding bind = ToolbarBinding.bind(u);
                        i = R.id.tv_business_certification;
                        TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView != null) {
                            i = R.id.tv_deregister_account;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                            if (textView2 != null) {
                                i = R.id.tv_email;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                if (textView3 != null) {
                                    i = R.id.tv_hand_phone;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                    if (textView4 != null) {
                                        i = R.id.tv_log_out;
                                        MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                        if (mediumBoldTextView != null) {
                                            // The argument order must match the parameter order of
                                            // the ActivitySecuritySetBinding constructor; swapping
                                            // two views of the same type would still compile but
                                            // would wire the wrong row.
                                            return new ActivitySecuritySetBinding((LinearLayout) inflate, bLLinearLayout, bLLinearLayout2, bLLinearLayout3, bind, textView, textView2, textView3, textView4, mediumBoldTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName turns i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initViews() {
        // Registering the same subscriber twice makes EventBus throw, so initViews must run only
        // once per instance, and onDestroy undoes this call.
        EventBus.getDefault().register(this);
        ((ImageView) ((ActivitySecuritySetBinding) this.binding).toolbar.ivBack).setOnClickListener(new SecurityClickListener(this, 0));
        ((ActivitySecuritySetBinding) this.binding).layoutBusinessCertification.setOnClickListener(new SecurityClickListener(this, 1));
        ((ActivitySecuritySetBinding) this.binding).layoutEmail.setOnClickListener(new SecurityClickListener(this, 2));
        ((ActivitySecuritySetBinding) this.binding).layoutPhone.setOnClickListener(new SecurityClickListener(this, 3));
        ((ActivitySecuritySetBinding) this.binding).tvLogOut.setOnClickListener(new QuitClickListener(this));
        ((ActivitySecuritySetBinding) this.binding).tvDeregisterAccount.setOnClickListener(new DestroyClickListener(this));
        ((TextView) ((ActivitySecuritySetBinding) this.binding).toolbar.taskJob).setText(getString(R.string.security_setting));
        // 8 = underline text flag
        ((ActivitySecuritySetBinding) this.binding).tvDeregisterAccount.getPaint().setFlags(8);
        // This runs last so every listener is already set; it fills the rows from whatever user
        // AppGlobals holds at this moment, without a network call.
        updateUserInfoViews();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEventMainThread from being called on a destroyed activity and
        // drops EventBus's reference to this instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With MAIN thread mode, EventBus delivers the event on the UI thread whatever thread posted
     * it, so the request chain is always started from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // All other event types are ignored here, including the "login_userInfo" that logout
        // posts.
        if ("update_userInfo".equals(messageEvent.type)) {
            // In the chain, bindUntilEvent drops the request once the activity is destroyed,
            // threadTransformer applies the activity's threading, and LoadingTransformer wraps the
            // call before SecuritySetObserver receives the result.
            ApiClient.userService().getUserInfo().compose(RxLifecycle.bindUntilEvent(this.lifecycleSubject, ActivityEvent.DESTROY)).compose(this.threadTransformer).compose(new LoadingTransformer(this, false, 0)).subscribe(new SecuritySetObserver(this, this, 0));
        }
    }

    public final void updateUserInfoViews() {
        // When the user is null, all rows keep the text the layout gave them.
        UserModel userModel = AppGlobals.INSTANCE.user;
        if (userModel != null) {
            ((ActivitySecuritySetBinding) this.binding).tvBusinessCertification.setText(getString(userModel.getIsCertificationsZj() == 1 ? R.string.certified : R.string.not_certified));
            if (userModel.getIsBindEmailZj() == 1) {
                TextView tvEmail = ((ActivitySecuritySetBinding) this.binding).tvEmail;
                String email = userModel.getEmailZj();
                // Insert "***" right before the '@' of the address
                if (email != null && email.contains("@")) {
                    int atIndex = email.indexOf('@');
                    email = new StringBuilder().append(email, 0, atIndex).append("***").append(email, atIndex, email.length()).toString();
                }
                tvEmail.setText(email);
            } else {
                ((ActivitySecuritySetBinding) this.binding).tvEmail.setText(getString(R.string.not_certified));
            }
            // Masking of the phone number is left to CollectionUtils.mask, called with 3 and
            // 4.
            if (userModel.getIsBindPhoneZj() == 1) {
                ((ActivitySecuritySetBinding) this.binding).tvHandPhone.setText(CollectionUtils.mask(userModel.getPhoneZj(), 3, 4));
            } else {
                ((ActivitySecuritySetBinding) this.binding).tvHandPhone.setText(getString(R.string.not_certified));
            }
        }
    }
}
