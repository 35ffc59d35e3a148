/*
 * Enables the confirm button only once the code input reports it is complete. Any later input
 * disables it again, so confirm stays disabled while the code is partial.
 */
package app.listeners;

import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.widget.MediumBoldTextView;

/**
 * 验证码输入Popup：验证码输入键监听
 */
public final class VerifyCodeInputListener implements VerificationCodeInputView.OnInputListener {
    public final SendCodePopup popup;

    public VerifyCodeInputListener(SendCodePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onComplete(String content) {
        ((MediumBoldTextView) popup.binding.confirmButton).setEnabled(true);
    }

    @Override
    public void onInput() {
        ((MediumBoldTextView) popup.binding.confirmButton).setEnabled(false);
    }
}
