/*
 * Watches global layout changes of a root view to judge whether the soft keyboard is open, by
 * comparing the root's height with the bottom of the visible window frame. For kinds 0 to 2, an
 * EditText's focus is kept in step with the keyboard: cleared when the keyboard closes and
 * requested when it opens. Any higher kind, such as the 3 set by the second constructor, instead
 * dismisses a ProductTransferPopup's confirmPopup if it is showing.
 */
package app.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.example.barrel_sake.dialog.ProductTransferPopup;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View rootView;
    /**
     * This is typed View so it can hold either an EditText or a ProductTransferPopup, depending on
     * the constructor.
     */
    public final View inputView;
    public final int kind;

    public KeyboardLayoutListener(View rootView, EditText inputView, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.inputView = inputView;
    }

    @Override
    public final void onGlobalLayout() {
        View root = rootView;
        View input = inputView;
        switch (kind) {
            case 0:
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int screenHeight = root.getHeight();
                // The covered height is the root's height minus the visible frame's bottom; under
                // 15% of the root height counts as closed. With a 2000 px root, a 250 px gap is
                // under 300 and clears focus, while an 800 px gap requests it.
                int keypadHeight = screenHeight - rect.bottom;
                if ((double) keypadHeight < (double) screenHeight * 0.15) {
                    EditText editText = (EditText) input;
                    // Focus is changed only when it differs from the wanted state, so repeated
                    // layout passes make no further focus calls.
                    if (editText.isFocused()) {
                        editText.clearFocus();
                    }
                } else {
                    EditText editText = (EditText) input;
                    if (!editText.isFocused()) {
                        editText.requestFocus();
                    }
                }
                return;
            // Kinds 1 and 2 repeat kind 0 step for step.
            case 1:
                Rect rect2 = new Rect();
                root.getWindowVisibleDisplayFrame(rect2);
                int screenHeight2 = root.getHeight();
                int keypadHeight2 = screenHeight2 - rect2.bottom;
                if ((double) keypadHeight2 < (double) screenHeight2 * 0.15) {
                    EditText editText = (EditText) input;
                    if (editText.isFocused()) {
                        editText.clearFocus();
                    }
                } else {
                    EditText editText = (EditText) input;
                    if (!editText.isFocused()) {
                        editText.requestFocus();
                    }
                }
                return;
            case 2:
                Rect rect3 = new Rect();
                root.getWindowVisibleDisplayFrame(rect3);
                int screenHeight3 = root.getHeight();
                int keypadHeight3 = screenHeight3 - rect3.bottom;
                if ((double) keypadHeight3 < (double) screenHeight3 * 0.15) {
                    EditText editText = (EditText) input;
                    if (editText.isFocused()) {
                        editText.clearFocus();
                    }
                } else {
                    EditText editText = (EditText) input;
                    if (!editText.isFocused()) {
                        editText.requestFocus();
                    }
                }
                return;
            // Any kind above 2 lands here and needs inputView to be a ProductTransferPopup.
            default:
                ProductTransferPopup popup = (ProductTransferPopup) input;
                Rect bounds = new Rect();
                root.getWindowVisibleDisplayFrame(bounds);
                int totalHeight = root.getHeight();
                int keypadH = totalHeight - bounds.bottom;
                // Both branches dismiss confirmPopup when it is showing, so the keyboard state
                // does not change the outcome; the null check covers a confirm popup that was
                // never created.
                if ((double) keypadH < (double) totalHeight * 0.15) {
                    ProductTransferPopup popup2 = (ProductTransferPopup) input;
                    if (popup2.confirmPopup != null && popup2.confirmPopup.isShow()) {
                        ((ProductTransferPopup) input).confirmPopup.dismiss();
                    }
                } else {
                    ProductTransferPopup popup3 = (ProductTransferPopup) input;
                    if (popup3.confirmPopup != null && popup3.confirmPopup.isShow()) {
                        ((ProductTransferPopup) input).confirmPopup.dismiss();
                    }
                }
                return;
        }
    }

    /**
     * The argument order is reversed from the other constructor, popup first and root second, and
     * kind is fixed at 3.
     */
    public KeyboardLayoutListener(ProductTransferPopup inputView, View rootView) {
        this.kind = 3;
        this.inputView = inputView;
        this.rootView = rootView;
    }
}
