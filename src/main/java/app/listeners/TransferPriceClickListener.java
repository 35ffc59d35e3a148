/*
 * Handles the transfer-method picker's two rows. Mode 0 reports method 1 through
 * contentBinding.onSelect, and any other mode reports method 2. The picker closes after each tap,
 * even when no contentBinding is set.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.TransferPricePopup;

/**
 * 转让方式选择Popup：点击事件
 */
public final class TransferPriceClickListener implements View.OnClickListener {
    public final int mode;
    public final TransferPricePopup popup;

    /** @param mode =0：选择转让方式1 其它：选择转让方式2 */
    public TransferPriceClickListener(TransferPricePopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (popup.contentBinding != null) {
                    popup.contentBinding.onSelect(1);
                }
                popup.dismiss();
                break;
            default:
                if (popup.contentBinding != null) {
                    popup.contentBinding.onSelect(2);
                }
                popup.dismiss();
                break;
        }
    }
}
