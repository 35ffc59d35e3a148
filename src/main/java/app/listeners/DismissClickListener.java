/*
 * Closes a time-picker popup on click; kind 0 and every other kind reach the same dismiss call, so
 * the kind value never changes the outcome.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.BSTimePickerPopup;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final BSTimePickerPopup popup;

    public DismissClickListener(BSTimePickerPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                return;
        }
    }
}
