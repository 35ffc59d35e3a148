/*
 * Shows a bottom sheet asking for a verification code sent to a phone. onCreate binds the views,
 * sets the title, the confirm text and a tip naming the phone's last four digits, and wires the
 * back, resend, countdown, code-input and confirm handlers, each given this popup. onDismiss uses
 * the binding built in onCreate to cancel the countdown view, so onCreate must have run first.
 */
package com.example.barrel_sake.dialog;

import app.listeners.VerifyCodeClickListener;
import app.listeners.SendCodeCountDownListener;
import app.listeners.VerifyCodeInputListener;
import app.listeners.SendCodeCallback;

import views.ViewFinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLLinearLayout;

import popupbinding.SendCodeBinding;

public class SendCodePopup extends BottomPopupView {
    public long lastSendTime;
    public final String title;
    public final String phone;
    public final String confirmText;
    public SendCodeCallback timerListener;
    public SendCodeBinding binding;

    /**
     * Title, phone and confirm text are only stored here; onCreate writes them to the views.
     */
    public SendCodePopup(Context context, String title, String phone, String confirmText) {
        super(context);
        this.title = title;
        this.phone = phone;
        this.confirmText = confirmText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_send_code;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View popupImplView = getPopupImplView();
        // Each required view is looked up in turn; the first missing one is reported below.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, popupImplView);
        if (ivBack != null) {
            id = R.id.tv_confirm;
            MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
            if (tvConfirm != null) {
                id = R.id.tv_deposit;
                TextView tvDeposit = (TextView) ViewFinder.findChildViewById(id, popupImplView);
                if (tvDeposit != null) {
                    id = R.id.tv_deposit_unit;
                    // tv_deposit_unit has to exist, but it is not passed into the binding.
                    if ((MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView) != null) {
                        id = R.id.tv_phone_send;
                        TimeCountDown tvPhoneSend = (TimeCountDown) ViewFinder.findChildViewById(id, popupImplView);
                        if (tvPhoneSend != null) {
                            id = R.id.tv_phone_send_tips;
                            TextView tvPhoneSendTips = (TextView) ViewFinder.findChildViewById(id, popupImplView);
                            if (tvPhoneSendTips != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, popupImplView);
                                if (tvTitle != null) {
                                    id = R.id.vciv_code;
                                    VerificationCodeInputView vcivCode = (VerificationCodeInputView) ViewFinder.findChildViewById(id, popupImplView);
                                    if (vcivCode != null) {
                                        binding = new SendCodeBinding((BLLinearLayout) popupImplView, ivBack, tvConfirm,
                                                tvDeposit, tvPhoneSend, tvPhoneSendTips, tvTitle, vcivCode);
                                        tvTitle.setText(title);
                                        ((TextView) binding.confirmView).setText(confirmText);
                                        // The tip is set only for a non-empty phone, and that
                                        // phone needs at least four characters because substring
                                        // keeps the last four; for example, "5551234" gives
                                        // "1234".
                                        if (!TextUtils.isEmpty(phone)) {
                                            TextView phoneTipsView = (TextView) binding.phoneTipsView;
                                            phoneTipsView.setText("已向尾号 " + phone.substring(phone.length() - 4, phone.length()) +" 发送验证码");
                                        }
                                        ((TimeCountDown) binding.sendCodeView).setAfterCount("S 重新发送");

                                        ((ImageView) binding.backView).setOnClickListener(new VerifyCodeClickListener(this, 0));
                                        ((TimeCountDown) binding.sendCodeView).setOnClickListener(new VerifyCodeClickListener(this, 1));
                                        ((TimeCountDown) binding.sendCodeView).setOnTimerCountDownListener(new SendCodeCountDownListener(this));
                                        ((VerificationCodeInputView) binding.codeInputView).setOnInputListener(new VerifyCodeInputListener(this));
                                        ((MediumBoldTextView) binding.confirmButton).setOnClickListener(new VerifyCodeClickListener(this, 2));
                                        // A normal return skips the exception, which is reached
                                        // only when a lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {
        // binding is assigned only in onCreate, so it must have completed before dismissal; the
        // null check covers only the countdown field.
        TimeCountDown tcdView = (TimeCountDown) binding.sendCodeView;
        if (tcdView != null) {
            tcdView.cancel();
        }
    }
}
