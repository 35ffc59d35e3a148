/*
 * Bottom popup that confirms removing a bank card with an SMS code, showing the card number and
 * the tail of the phone number the code went to. onCreate binds the views, fills the texts and
 * sends back, resend and confirm clicks to DelBankCardClickListener with codes 0, 1 and 2, while
 * countdown ticks and code entry go to their own listeners. Dismissing the popup cancels the
 * countdown.
 */
package com.example.barrel_sake.dialog;

import app.listeners.DelBankCardClickListener;
import app.listeners.VerifyCodeCountDownListener;
import app.listeners.VerifyCodeInputListener2;

import views.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLLinearLayout;

import app.detection.DetectionDataBinding;

import bindings.SendCodeBinding;

//删除银行卡的popup
public class DelBankCardPopup extends BottomPopupView {
    public SendCodeBinding binding;
    public DetectionDataBinding listener;
    public final String bankCardNo;
    public final String phoneNumber;
    /**
     * Fixed text written into the title view in onCreate.
     */
    public final String title = "绑定银行卡";
    /**
     * Starts at 0 and is not assigned anywhere in this class.
     */
    public long cardId = 0L;

    public DelBankCardPopup(Context context, String bankCardNo, String phoneNumber) {
        super(context);
        this.bankCardNo = bankCardNo;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_del_bank_card;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Built only when every view is found; id tracks the last lookup so the exception names
        // the missing view.
        SendCodeBinding binding = null;
        {
            View rootView = getPopupImplView();
            int id = R.id.iv_back;
            ImageView back = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (back != null) {
                id = R.id.tv_bank_account;
                MediumBoldTextView bankAccount = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                if (bankAccount != null) {
                    id = R.id.tv_confirm;
                    MediumBoldTextView confirmButton = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                    if (confirmButton != null) {
                        id = R.id.tv_phone_send;
                        TimeCountDown countDown = (TimeCountDown) ViewFinder.findChildViewById(id, rootView);
                        if (countDown != null) {
                            id = R.id.tv_phone_send_tips;
                            TextView phoneSendTips = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (phoneSendTips != null) {
                                id = R.id.tv_title;
                                TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (title != null) {
                                    id = R.id.vciv_code;
                                    VerificationCodeInputView codeInput = (VerificationCodeInputView) ViewFinder.findChildViewById(id, rootView);
                                    if (codeInput != null) {
                                        binding = new SendCodeBinding((BLLinearLayout) rootView, back, bankAccount,
                                                confirmButton, countDown, phoneSendTips, title, codeInput);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (binding == null) {
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding = binding;
        binding.titleView.setText(title);
        binding.bankAccount.setText(bankCardNo);
        // Only the last four characters are shown when the number is longer than four; a number of
        // four characters or fewer is shown whole.
        binding.phoneSendTips.setText("已向尾号 "
                + (phoneNumber.length() > 4 ? phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()) : phoneNumber)
                + " 发送验证码");
        // Text appended after the remaining count on the resend button.
        binding.countDown.setAfterCount("S 重新发送");
        binding.backButton.setOnClickListener(new DelBankCardClickListener(this, 0));
        binding.countDown.setOnClickListener(new DelBankCardClickListener(this, 1));
        binding.countDown.setOnTimerCountDownListener(new VerifyCodeCountDownListener(this));
        binding.codeInput.setOnInputListener(new VerifyCodeInputListener2(this));
        binding.confirmButton.setOnClickListener(new DelBankCardClickListener(this, 2));
    }

    @Override
    public final void onDismiss() {
        // Stops the resend countdown when the popup closes so it no longer ticks.
        if (binding.countDown != null) {
            binding.countDown.cancel();
        }
    }
}
