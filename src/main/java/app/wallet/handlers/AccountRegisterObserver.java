/*
 * Handles the replies to two registration requests made by the open-account fragment, with the
 * mode fixed at construction picking which one. Mode 0 follows the SMS request and only starts the
 * send button's countdown. Any other mode follows the registration submit: it stores the returned
 * state in the fragment's step and the sub-merchant number in the shared view model, relabels the
 * next button, and refreshes whether submitting is enabled.
 */
package app.wallet.handlers;

import android.content.Context;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.RegisterAccountModel;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.common.retrofit.DialogObserver;

import app.databinding.AccountStepBinding;

public final class AccountRegisterObserver extends DialogObserver {
    public final int mode;
    public final OpenAccountFragment fragment;

    public AccountRegisterObserver(OpenAccountFragment fragment, Context context, int localMode) {
        super(context);

        this.mode = localMode;
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object data) {
        switch (mode) {
            case 0:
                RegisterAccountModel smsModel = (RegisterAccountModel) data;
                ((AccountStepBinding) this.fragment.binding).tvPhoneSend.initTimer();
                break;
            default:
                RegisterAccountModel registerModel = (RegisterAccountModel) data;
                // step must be set before the label is chosen, because
                // OpenAccountNextClickListener later acts on this same value when the button is
                // tapped.
                this.fragment.step = registerModel.getStateZj();
                this.fragment.optionViewModel.setSubMerchantNo(registerModel.getSubMerchantNoZj());
                OpenAccountFragment accountFragment = this.fragment;
                int i = accountFragment.step;
                if (i == 1) {
                    accountFragment.binding.tvNext.setText("审核中");
                } else if (i == 2 || i > 3) {
                    accountFragment.binding.tvNext.setText("去认证");
                    ((OpenAccountActivity) accountFragment.getActivity()).setStep(0);
                } else {
                    accountFragment.binding.tvNext.setText(accountFragment.getString(R.string.next));
                }
                OpenAccountFragment.updateSubmitEnabled(this.fragment);
                break;
        }
    }
}
