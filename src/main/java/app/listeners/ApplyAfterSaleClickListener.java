/*
 * Handles the after-sale reason popup's buttons, with one instance per button. Mode 0 closes the
 * popup; any other mode reads the trimmed text from the popup's input view and hands it to the
 * popup's callback.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.ApplyAfterSalePopup;
import com.noober.background.view.BLEditText;

/**
 * 申请售后原因：点击事件
 */
public final class ApplyAfterSaleClickListener implements View.OnClickListener {
    public final int mode;
    public final ApplyAfterSalePopup popup;

    /** @param mode =0：关闭弹窗 其它：提交 */
    public ApplyAfterSaleClickListener(ApplyAfterSalePopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                popup.dismiss();
                break;
            default:
                // When the popup has no callback, submit does nothing and the popup stays open.
                // Even an empty reason is passed on.
                if (popup.callback != null) {
                    String reason = ((BLEditText) popup.binding.inputView).getText().toString().trim();
                    popup.callback.onResult(reason);
                    popup.dismiss();
                }
                break;
        }
    }
}
