/*
 * Ties the send-code button to the countdown. The button is disabled when the countdown starts,
 * then enabled again when it finishes, showing the get-verify-code string. Loading ticks and
 * errors change nothing here, so the button keeps its state through them.
 */
package app.listeners;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.SendCodePopup;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.util.CollectionUtils;

/**
 * 验证码输入Popup：发送验证码倒计时监听器
 */
public final class SendCodeCountDownListener implements TimeCountDown.OnTimerCountDownListener {
    public final SendCodePopup popup;

    public SendCodeCountDownListener(SendCodePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCountDownStart() {
        ((TimeCountDown) popup.binding.sendCodeView).setEnabled(false);
    }

    @Override
    public void onCountDownLoading(int time) {
    }

    @Override
    public void onCountDownError() {
    }

    @Override
    public void onCountDownFinish() {
        ((TimeCountDown) popup.binding.sendCodeView).setEnabled(true);
        ((TimeCountDown) popup.binding.sendCodeView).setText(CollectionUtils.getString(popup.getContext(), R.string.get_verify_code));
    }
}
