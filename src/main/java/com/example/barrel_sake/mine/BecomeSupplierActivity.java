/*
 * Runs the screen where a user applies to become a supplier, pays, and can later ask for the
 * margin back. initViews wires the controls and then calls loadApplyInfo, which fetches the
 * factory application record and passes it to a SupplierApplyObserver tied to this activity.
 * updateApplyState turns such a record into the apply button's label and enabled flag, plus the
 * visibility of the agreement row and the cancel text. showPayInfo sends the user either to
 * FactoryOnlinePlayActivity through payLauncher or to an offline payment popup. createBinding
 * builds the binding that initViews and updateApplyState read.
 */
package com.example.barrel_sake.mine;

import app.databinding.ActivityBecomeSupplierBinding;
import app.databinding.ToolbarBinding;

import app.callback.CallbackDispatcher;

import app.files.ColorResolver;

import app.mine.PayloadDialogHolder;
import app.mine.RefundMarginClickListener;
import app.mine.SupplierApplyObserver;
import app.mine.SupplierClickListener;

import http.ApiClient;

import views.ViewFinder;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.FactoryApplyModel;
import com.example.barrel_sake.bean.PayTypeModel;
import com.example.barrel_sake.dialog.OfflinePayInfoPopup;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import io.reactivex.Observable;

import java.util.List;

import androidx.viewbinding.ViewBinding;

public class BecomeSupplierActivity extends BaseActivity<ActivityBecomeSupplierBinding> {

    public FactoryApplyModel applyModel;
    //是否同意协议
    public boolean protocolAgreed = false;

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new SupplierClickListener(this, 0));
        // These three listeners and the back arrow's listener are all SupplierClickListener
        // instances that differ only in the integer passed beside this activity, so that integer
        // is what separates the four controls.
        binding.tvAgreeProtocol.setOnClickListener(new SupplierClickListener(this, 1));
        binding.ivAgreeProtocol.setOnClickListener(new SupplierClickListener(this, 2));
        binding.tvApply.setOnClickListener(new SupplierClickListener(this, 3));
        // The cancel text keeps this one listener while updateApplyState switches its label
        // between a margin-refund request and cancelling that request.
        binding.tvCancelState.setOnClickListener(new RefundMarginClickListener(this));
        // Paint.setFlags replaces the whole flag set rather than adding to it, so the agreement
        // text is drawn with the underline flag alone.
        binding.tvAgreeProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The request is started only after every listener is attached; until its response
        // arrives, the controls show the state defined in the layout.
        loadApplyInfo();
    }

    /**
     * bindUntilEvent is composed first so the request is disposed when the activity reaches
     * DESTROY and never delivers to dead views. It then runs through the base class's
     * threadTransformer and a LoadingTransformer before reaching SupplierApplyObserver.
     */
    public final void loadApplyInfo() {
        Observable factoryApplyInfo = ApiClient.userService().getFactoryApplyInfo();
        factoryApplyInfo
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new SupplierApplyObserver(this, this, 1));
    }

    /**
     * roleZj 1 is checked first and decides everything through refundStateZj; only otherwise does
     * stateZj matter. Every branch sets the button text, its enabled flag, the agreement row and
     * the cancel text, so a new record fully overwrites whatever an earlier one left on screen.
     */
    public static void updateApplyState(BecomeSupplierActivity activity, FactoryApplyModel result) {
        if (result.getRoleZj() == 1) {
            if (result.getRefundStateZj() == 0) {
                activity.binding.tvApply.setText("已入驻");
                activity.binding.tvApply.setEnabled(false);
                // INVISIBLE rather than GONE keeps the agreement row's space, so the layout does
                // not shift between states.
                activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
                activity.binding.tvCancelState.setVisibility(View.VISIBLE);
                activity.binding.tvCancelState.setText("申请退还保证金");
            }
            //退款审核中
            else if (result.getRefundStateZj() == 3) {
                activity.binding.tvApply.setText("申请退保审核中");
                activity.binding.tvApply.setEnabled(false);
                activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
                activity.binding.tvCancelState.setVisibility(View.VISIBLE);
                activity.binding.tvCancelState.setText("取消申请");
            }
            else if (result.getRefundStateZj() == 2) {
                activity.binding.tvApply.setEnabled(true);
                activity.binding.tvApply.setText(activity.getString(R.string.apply_admission));
                activity.binding.layoutAgreeProtocol.setVisibility(View.VISIBLE);
                activity.binding.tvCancelState.setVisibility(View.GONE);
            }
            else {
                activity.binding.tvApply.setEnabled(false);
                activity.binding.tvApply.setText("申请退保退款中");
                activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
                activity.binding.tvCancelState.setVisibility(View.GONE);
            }
            // Returning here stops the stateZj checks below from overwriting what the role branch
            // just set.
            return;
        }
        // Example: roleZj 0 with stateZj 3 skips this branch and reaches the next one, so the
        // button is disabled and reads 申请入驻审核中. A stateZj outside 1 to 4, such as 0, falls to the
        // final else, which enables applying and shows the agreement row.
        if (result.getStateZj() == 4){
            activity.binding.tvApply.setEnabled(true);
            activity.binding.tvApply.setText("提交支付凭证");
            activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
            activity.binding.tvCancelState.setVisibility(View.GONE);
        }
        //待审核
        else if (result.getStateZj() == 3) {
            activity.binding.tvApply.setEnabled(false);
            activity.binding.tvApply.setText("申请入驻审核中");
            activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
            activity.binding.tvCancelState.setVisibility(View.GONE);
        }
        else if (result.getStateZj() == 2) {
            activity.binding.tvApply.setEnabled(false);
            activity.binding.tvApply.setText("支付完成");
            activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
            activity.binding.tvCancelState.setVisibility(View.GONE);
        }
        // 支付待确认
        else if (result.getStateZj() == 1) {
            activity.binding.tvApply.setEnabled(false);
            activity.binding.tvApply.setText("支付确认中");
            activity.binding.layoutAgreeProtocol.setVisibility(View.INVISIBLE);
            activity.binding.tvCancelState.setVisibility(View.GONE);
        } else {
            activity.binding.tvApply.setEnabled(true);
            activity.binding.tvApply.setText(activity.getString(R.string.apply_admission));
            activity.binding.layoutAgreeProtocol.setVisibility(View.VISIBLE);
            activity.binding.tvCancelState.setVisibility(View.GONE);
        }
    }

    /**
     * The layout moves along X by up to 10 pixels. CycleInterpolator(5) swings that offset between
     * -10 and +10 five times within 500 ms, about 100 ms per swing, and ends back at 0.
     */
    public static void shakeLayout(BecomeSupplierActivity activity, LinearLayout layout) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        CycleInterpolator interpolator = new CycleInterpolator(5);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(500);
        layout.startAnimation(translateAnimation);
    }

    /**
     * Registering in a field initializer puts the registration in place before the activity
     * starts, as registerForActivityResult requires. Results of the online payment screen come
     * back to CallbackDispatcher with code 8.
     */
    public final ActivityResultLauncher payLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 8));

    /**
     * Only the first entry of models is used, and an empty list makes get(0) throw
     * IndexOutOfBoundsException. A pay type of 2 opens the online screen; any other value opens
     * the offline popup.
     */
    public static void showPayInfo(BecomeSupplierActivity activity, String amount, List<PayTypeModel> models) {
        PayTypeModel model = models.get(0);
        //选择线上支付
        if (model.getPayTypeZj() == 2) {
            // The extras travel under these four string keys, so the receiving screen must read
            // the same names.
            Bundle bundle = new Bundle();
            bundle.putString("amount", amount);
            bundle.putString("bankName", model.getBankNameZj());
            bundle.putString("bankAccount", model.getBankBranchZj());
            bundle.putString("cardNo", model.getBankCardZj());
            Intent intent = new Intent(activity, FactoryOnlinePlayActivity.class);
            intent.putExtras(bundle);
            // The result of this launch is delivered to the CallbackDispatcher registered with
            // payLauncher.
            activity.payLauncher.launch(intent);
        }
        //线下支付
        else {
            OfflinePayInfoPopup infoPopup = new OfflinePayInfoPopup(activity, model.getBankNameZj(), model.getBankBranchZj(), model.getBankCardZj());
            // The holder is attached before the popup is shown and carries this activity and the
            // model's pay type.
            infoPopup.binding = new PayloadDialogHolder(activity, model.getPayTypeZj());
            new XPopup.Builder(activity)
                    .autoOpenSoftInput(false)
                    .hasShadowBg(true)
                    .navigationBarColor(ColorResolver.getColor(activity, R.color.background_info))
                    .isLightNavigationBar(false)
                    .isLightStatusBar(false)
                    .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)))
                    .asCustom(infoPopup)
                    .show();
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflating with a null root and attachToParent false returns the layout's own root,
        // unattached, for the binding to wrap.
        View view = inflater.inflate(R.layout.activity_become_supplier, null, false);
        int id;
        // Every required view must be present; otherwise the missing id is reported below
        missing:
        {
            // id is reassigned before each lookup, so when a break leaves the block it still holds
            // the id that failed.
            id = R.id.iv_agree_protocol;
            ImageView ivAgreeProtocol = (ImageView) ViewFinder.findChildViewById(id, view);
            if (ivAgreeProtocol == null) break missing;
            // The step icons and the step texts and tips are only checked for presence; they are
            // not passed into the binding.
            id = R.id.iv_four;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.iv_one;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.iv_three;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.iv_two;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.layout_agree_protocol;
            LinearLayout layoutAgreeProtocol = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutAgreeProtocol == null) break missing;
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView == null) break missing;
            // The included toolbar gets its own binding, which is how initViews reaches
            // binding.toolbar.ivBack.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tv_agree_protocol;
            TextView tvAgreeProtocol = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvAgreeProtocol == null) break missing;
            id = R.id.tv_apply;
            MediumBoldTextView tvApply = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvApply == null) break missing;
            id = R.id.tv_cancel_state;
            TextView tvCancelState = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvCancelState == null) break missing;
            id = R.id.tv_four;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_four_tips;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_one;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_one_tips;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_three;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_three_tips;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_two;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_two_tips;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityBecomeSupplierBinding((ConstraintLayout) view, ivAgreeProtocol,
                    layoutAgreeProtocol, toolbar, tvAgreeProtocol, tvApply, tvCancelState);
        }
        // getResourceName gives the full name of the failing id, for example one ending in
        // id/tv_apply when the apply button is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
