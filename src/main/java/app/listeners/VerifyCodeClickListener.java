/*
 * Handles the verification-code popup's close, resend and submit buttons, with mode choosing
 * which. Resend and submit both go through the popup's timerListener.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.util.ToastUtil;

/**
 * 验证码输入Popup：点击事件
 */
public final class VerifyCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final SendCodePopup popup;

    /** @param mode =0：关闭弹窗 =1：重新获取 其它：提交 */
    public VerifyCodeClickListener(SendCodePopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                popup.dismiss();
                break;
            case 1:
                // Without a timerListener, resend does nothing.
                if (popup.timerListener != null) {
                    popup.timerListener.resendCode();
                }
                break;
            default:
                // A lastSendTime of 0 means no code has been sent yet, so submit shows a
                // send-first toast. Otherwise the entered code and the send time go to submitCode.
                if (popup.lastSendTime == 0L) {
                    ToastUtil.showIfNotEmpty(popup.getContext(), "请先发送短信！");
                } else if (popup.timerListener != null) {
                    popup.timerListener.submitCode(((VerificationCodeInputView) popup.binding.codeInputView).getCode(), popup.lastSendTime);
                }
                break;
        }
    }
}
