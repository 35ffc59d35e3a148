/*
 * Handles the product/buyback transfer popup's close, "all" and confirm buttons, with mode
 * choosing which. "All" fills the quantity field with buyNum. Confirm parses that field and
 * rejects amounts above buyNum. It then passes price and quantity to the popup's textWatcher and
 * closes the popup.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.ProductTransferPopup;
import com.example.common.util.ToastUtil;
import com.noober.background.view.BLEditText;

import java.math.BigDecimal;

/**
 * 商品/回购转让Popup：点击事件
 */
public final class ProductTransferClickListener implements View.OnClickListener {
    public final int mode;
    public final ProductTransferPopup popup;

    /** @param mode =0：关闭弹窗 =1：一键全部 其它：确定 */
    public ProductTransferClickListener(ProductTransferPopup popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                popup.dismiss();
                break;
            case 1:
                ((BLEditText) popup.binding.clippableLayout).setText(String.valueOf(popup.buyNum));
                break;
            default:
                // Without a textWatcher, confirm does nothing and the popup stays open.
                if (popup.textWatcher != null) {
                    String transferNum = ((BLEditText) popup.binding.clippableLayout).getText().toString().trim();
                    BigDecimal count;
                    try {
                        count = new BigDecimal(transferNum);
                    } catch (NumberFormatException e) {
                        // An empty or non-numeric quantity leaves the switch silently, so the
                        // popup stays open with no message.
                        break;
                    }
                    // compareTo returns 1 only for strictly greater. With buyNum 3, an input of 5
                    // shows the shortage toast and keeps the popup open, while 3 or "3.0" passes.
                    if (count.compareTo(new BigDecimal(String.valueOf(popup.buyNum))) == 1) {
                        ToastUtil.showIfNotEmpty(popup.getContext(), "拥有数量不足");
                    } else {
                        // Transfer mode 1 uses the popup's fixed unitPrice. Any other mode takes
                        // the price typed into frameContainer. The quantity is passed on as the
                        // trimmed text, not the parsed number.
                        String money = popup.transferMode == 1 ? popup.unitPrice : ((BLEditText) popup.binding.frameContainer).getText().toString().trim();
                        popup.textWatcher.confirm(money, transferNum);
                        popup.dismiss();
                    }
                }
                break;
        }
    }
}
