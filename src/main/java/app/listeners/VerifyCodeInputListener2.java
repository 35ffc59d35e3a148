/*
 * Ties the delete bank card popup's confirm button to the code input. The button is disabled on
 * each input event and enabled once the input view reports the code complete.
 */
package app.listeners;

import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.barrel_sake.widget.VerificationCodeInputView;
import com.example.common.widget.MediumBoldTextView;

public final class VerifyCodeInputListener2
		implements VerificationCodeInputView.OnInputListener {
	public final DelBankCardPopup popup;

	public VerifyCodeInputListener2(DelBankCardPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onInput() {
		((MediumBoldTextView) popup.binding.confirmButton).setEnabled(false);
	}

	@Override
	public void onComplete(String content) {
		((MediumBoldTextView) popup.binding.confirmButton).setEnabled(true);
	}
}
