/*
 * Reacts to the verification code timer in the delete bank card popup. While the countdown runs,
 * its button is disabled and greyed. When it ends, the button is enabled again with its normal
 * color and the get verify code text.
 */
package app.listeners;

import android.graphics.Color;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.util.CollectionUtils;
import app.files.ColorResolver;

public final class VerifyCodeCountDownListener
		implements TimeCountDown.OnTimerCountDownListener {
	public final DelBankCardPopup popup;

	public VerifyCodeCountDownListener(DelBankCardPopup popup) {
		this.popup = popup;
	}

	/**
	 * Tick and error events change nothing here.
	 */
	@Override
	public void onCountDownLoading(int countdown) {
	}

	@Override
	public void onCountDownError() {
	}

	@Override
	public void onCountDownStart() {
		((TimeCountDown) popup.binding.countDown).setEnabled(false);
		((TimeCountDown) popup.binding.countDown).setTextColor(Color.parseColor("#647B91"));
	}

	@Override
	public void onCountDownFinish() {
		((TimeCountDown) popup.binding.countDown).setEnabled(true);
		((TimeCountDown) popup.binding.countDown).setTextColor(ColorResolver.getColor(popup.getContext(), R.color.text_color_two));
		((TimeCountDown) popup.binding.countDown).setText(CollectionUtils.getString(popup.getContext(), R.string.get_verify_code));
	}
}
