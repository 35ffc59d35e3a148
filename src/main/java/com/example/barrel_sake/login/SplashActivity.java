/*
 * Shows an animated splash image and then, through showPrivacyDialog, either opens MainActivity or
 * asks the user to accept the privacy policy. initViews loads a GIF with Glide and attaches a
 * SplashLoadListener. showPrivacyDialog reads barrel_sake_isReadPolicy from the SEAL_BRIGADE
 * preferences; when it is true it navigates and finishes. Otherwise it builds a non-cancelable
 * dialog whose text marks the user agreement and privacy terms, keeping the dialog's state in one
 * PolicyDialogHolder shared by its click listeners, spans and router.
 */
package com.example.barrel_sake.login;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.barrel_sake.R;
import com.example.barrel_sake.main.MainActivity;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;

import app.databinding.ConstraintImageBinding;
import app.listeners.PolicyDialogClickListener;
import app.listeners.AgreementSpan;
import app.layout.CallbackRouter;
import app.layout.PolicyDialogHolder;
import app.login.SplashLoadListener;
import views.ViewFinder;

public class SplashActivity extends BaseActivity<ConstraintImageBinding> {

    /**
     * Only iv_gif is required. Without it, a NullPointerException names the missing resource.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_splash, null, false);
        int id = R.id.iv_gif;
        ImageView gifView = (ImageView) ViewFinder.findChildViewById(id, view);
        if (gifView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ConstraintImageBinding((ConstraintLayout) view, gifView);
    }

    @Override
    public final void initViews() {
        setStatusBar(true, false);

        // DiskCacheStrategy.DATA caches the original GIF data rather than transformed output, and
        // fitCenter scales the image to fit the view without cropping.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // override(750, 1334) makes Glide load at that fixed size instead of the view's measured
        // size.
        Glide.with(this)
                .asGif()
                .load(R.drawable.icon_gif_splash)
                .override(750, 1334)
                .apply(options)
                .listener(new SplashLoadListener(this))
                .into(binding.thumbnailImage);
    }

    /**
     * Static and given the activity explicitly, so callers outside the instance can invoke it.
     * When the policy flag is already set, no dialog is built.
     */
    public static void showPrivacyDialog(final SplashActivity activity) {
        SharedPreferences sp = activity.getSharedPreferences("SEAL_BRIGADE", MODE_PRIVATE);
        boolean readPolicy = sp.getBoolean("barrel_sake_isReadPolicy", false);
        if (readPolicy) {
            // 已阅读过隐私政策时不显示弹窗
            activity.navigateTo(MainActivity.class, null);
            activity.finish();
            return;
        }
        // The holder is filled step by step below with the activity, the inflated views, the
        // Dialog and a router, and the listeners and spans all read from it.
        PolicyDialogHolder holder = new PolicyDialogHolder(3, false);
        holder.activity = activity;
        // 弹出协议弹窗
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_policy, null, false);

        // id follows each lookup so the exception names the first missing view. tv_content and
        // tv_title are required but are not kept in the holder.
        int id = R.id.tv_cancel;
        PolicyDialogHolder views = null;
        MediumBoldTextView cancelView = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
        if (cancelView != null) {
            id = R.id.tv_confirm;
            MediumBoldTextView confirmView = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (confirmView != null) {
                id = R.id.tv_content;
                if ((TextView) ViewFinder.findChildViewById(id, root) != null) {
                    id = R.id.tv_policy;
                    MediumBoldTextView policyView = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
                    if (policyView != null) {
                        id = R.id.tv_title;
                        if ((TextView) ViewFinder.findChildViewById(id, root) != null) {
                            views = new PolicyDialogHolder((BLConstraintLayout) root, cancelView, confirmView,
                                    policyView, 2);
                        }
                    }
                }
            }
        }
        if (views == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        holder.secondary = views;

        Dialog dialog = new Dialog(activity, R.style.AlertDialogStyle);
        holder.dialog = dialog;
        // Both outside touches and the back key are disabled, so neither dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        ((Dialog) holder.dialog).setCancelable(false);
        Window window = ((Dialog) holder.dialog).getWindow();
        // 设置弹窗宽度为屏幕宽度的80%
        window.setGravity(Gravity.CENTER);
        window.setContentView((BLConstraintLayout) ((PolicyDialogHolder) holder.secondary).owner);
        WindowManager windowManager = window.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Width is 80% of the display width, truncated to int; for example, a 1080-pixel display
        // gives 864 pixels. Height wraps the content.
        window.setLayout((int) (defaultDisplay.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        String userAgreement = activity.getResources().getString(R.string.user_agreement);
        String privacyTerms = activity.getResources().getString(R.string.privacy_terms);
        String policyThankYou = activity.getResources().getString(R.string.policy_thank_you);

        TextView span = (MediumBoldTextView) ((PolicyDialogHolder) holder.secondary).extra;
        // policy_thank_you must contain both names, or setSpan throws on index -1. Only their
        // first occurrences get the #99481A colour, 12 dp size and underline.
        int indexOfU = policyThankYou.indexOf(userAgreement);
        int indexOfP = policyThankYou.indexOf(privacyTerms);
        SpannableString spanString = new SpannableString(policyThankYou);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpanU = new ForegroundColorSpan(Color.parseColor("#99481A"));
        ForegroundColorSpan foregroundColorSpanP = new ForegroundColorSpan(Color.parseColor("#99481A"));
        spanString.setSpan(foregroundColorSpanU, indexOfU, indexOfU + userAgreement.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(foregroundColorSpanP, indexOfP, indexOfP + privacyTerms.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体绝对大小
        AbsoluteSizeSpan absoluteSpanU = new AbsoluteSizeSpan(12, true);
        spanString.setSpan(absoluteSpanU, indexOfU, indexOfU + userAgreement.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpanU = new UnderlineSpan();
        spanString.setSpan(underlineSpanU, indexOfU, indexOfU + userAgreement.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体绝对大小
        AbsoluteSizeSpan absoluteSpanP = new AbsoluteSizeSpan(12, true);
        spanString.setSpan(absoluteSpanP, indexOfP, indexOfP + privacyTerms.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpanP = new UnderlineSpan();
        spanString.setSpan(underlineSpanP, indexOfP, indexOfP + privacyTerms.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // These spans receive the holder rather than the activity. Codes 0 and 1 tell the user
        // agreement from the privacy terms.
        AgreementSpan policySpan0 = new AgreementSpan(holder, 0);
        AgreementSpan policySpan1 = new AgreementSpan(holder, 1);
        spanString.setSpan(policySpan0, indexOfU, indexOfU + userAgreement.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(policySpan1, indexOfP, indexOfP + privacyTerms.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Clickable spans react to taps only after LinkMovementMethod is set on the same view,
        // which the next call does.
        span.setText(spanString);
        //必须要有
        ((MediumBoldTextView) ((PolicyDialogHolder) holder.secondary).extra)
                .setMovementMethod(LinkMovementMethod.getInstance());

        ((MediumBoldTextView) ((PolicyDialogHolder) holder.secondary).primary)
                .setOnClickListener(new PolicyDialogClickListener(holder, 0));
        ((MediumBoldTextView) ((PolicyDialogHolder) holder.secondary).secondary)
                .setOnClickListener(new PolicyDialogClickListener(holder, 1));
        // The router is assigned, like the two button listeners with codes 0 and 1, before show is
        // called, so the holder is complete when the dialog appears.
        holder.router = new CallbackRouter(activity, 6);

        ((Dialog) holder.dialog).show();
    }
}
