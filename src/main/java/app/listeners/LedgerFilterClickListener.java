/*
 * Handles the two buttons of the ledger filter popup for one filter key. Kind 0 clears the option
 * adapter's selection and sends a null option for that key to the popup's adapter. Any other kind
 * sends the selected option and closes the popup.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.dialog.LedgerFilterPopup;
import app.adapter.MallFilterTypeAdapter;

public final class LedgerFilterClickListener implements View.OnClickListener {

	public final String key;
	public final int kind;
	public final LedgerFilterPopup popup;
	public final MallFilterTypeAdapter adapter;

	public LedgerFilterClickListener(LedgerFilterPopup popup, MallFilterTypeAdapter adapter, String key, int kind) {
		this.kind = kind;
		this.popup = popup;
		this.adapter = adapter;
		this.key = key;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				// Reset: clear the selection and report an empty filter
				if (popup.adapter != null && adapter.getItem(adapter.selectedPosition) != null) {
					adapter.selectPosition(-1);
					popup.adapter.updateLedgerFilter(key, null);
				}
				break;
			default:
				// Nothing happens while the popup has no adapter, and the popup then stays open.
				if (popup.adapter != null) {
					OptionModel option = adapter.getItem(adapter.selectedPosition);
					// With no selection the key is not updated, but the popup still closes.
					if (option != null) {
						popup.adapter.updateLedgerFilter(key, option);
					}
					popup.dismiss();
				}
				break;
		}
	}
}
