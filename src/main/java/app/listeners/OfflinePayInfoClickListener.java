/*
 * Handles taps in the offline payment info popup. Kinds 0 to 2 copy the account name, bank name or
 * card number. Kind 3 reports cancel to the binding, and any other kind reports confirm.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.OfflinePayInfoPopup;

public final class OfflinePayInfoClickListener
		implements
		View.OnClickListener {
	public final int kind;
	public final OfflinePayInfoPopup popup;

	public OfflinePayInfoClickListener(OfflinePayInfoPopup popup, int kind) {
		this.kind = kind;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0:
				OfflinePayInfoPopup.copyText(popup, popup.accountName);
				break;
			case 1:
				OfflinePayInfoPopup.copyText(popup, popup.bankName);
				break;
			case 2:
				OfflinePayInfoPopup.copyText(popup, popup.cardNumber);
				break;
			case 3:
				if (popup.binding != null) {
					popup.binding.onCancel();
				}
				// The popup closes whether or not a binding is set.
				popup.dismiss();
				break;
			default:
				if (popup.binding != null) {
					popup.binding.onConfirm();
				}
				popup.dismiss();
				break;
		}
	}
}
