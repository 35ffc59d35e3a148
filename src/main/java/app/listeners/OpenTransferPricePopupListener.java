/*
 * Opens the transfer-method picker next to the transfer popup's navigation button. The picker
 * starts on the popup's current transferMode and reports its choice through a CallbackRouter built
 * from this listener with code 4. The new popup is stored on the transfer popup as confirmPopup
 * before it is shown.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.dialog.ProductTransferPopup;
import com.example.barrel_sake.dialog.TransferPricePopup;
import com.lxj.xpopup.XPopup;
import com.noober.background.view.BLTextView;
import app.layout.CallbackRouter;

/**
 * 商品/回购转让Popup：打开转让方式选择Popup
 */
public final class OpenTransferPricePopupListener implements View.OnClickListener {
    public final ProductTransferPopup popup;

    public OpenTransferPricePopupListener(ProductTransferPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        TransferPricePopup pricePopup = new TransferPricePopup(popup.getContext());
        pricePopup.selectedType = popup.transferMode;
        pricePopup.contentBinding = new CallbackRouter(this, 4);
        // Built without a shadow background, a focus request or a keyboard shift, and anchored at
        // navigationButton so it appears beside that button.
        popup.confirmPopup = new XPopup.Builder(popup.getContext())
                .hasShadowBg(false)
                .isRequestFocus(false)
                .moveUpToKeyboard(false)
                .atView((BLTextView) popup.binding.navigationButton)
                .asCustom(pricePopup);
        popup.confirmPopup.show();
    }
}
