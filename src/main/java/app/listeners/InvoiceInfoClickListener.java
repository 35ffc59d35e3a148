/*
 * Handles taps in the invoice info popup. Kinds 0 to 2 copy the popup's name, tax ID or email
 * through its clipboard helper. Kind 3 just dismisses the popup, and any higher kind finishes
 * invoicing through the binding.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.InvoiceInfoPopup;

public final class InvoiceInfoClickListener
		implements View.OnClickListener {
	public final int kind;
	public final InvoiceInfoPopup popup;

	public InvoiceInfoClickListener(InvoiceInfoPopup popup, int kind) {
		this.kind = kind;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0:
				InvoiceInfoPopup.copyToClipboard(popup, popup.name);
				break;
			case 1:
				InvoiceInfoPopup.copyToClipboard(popup, popup.taxId);
				break;
			case 2:
				InvoiceInfoPopup.copyToClipboard(popup, popup.email);
				break;
			case 3:
				// Closes the popup without any callback, unlike the default branch.
				popup.dismiss();
				break;
			// Any other kind reports the invoicing as done and closes the popup, only when binding
			// is set.
			default:
				if (popup.binding != null) {
					popup.binding.completeInvoicing();
					popup.dismiss();
				}
				break;
		}
	}
}
