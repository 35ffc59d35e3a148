package callback;

import android.view.View;

import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.goods.GoodsDetailActivity;

/**
 * When a number field loses focus, its host normalises the typed value. kind picks the host:
 * 2 ContinueOrderPopup (storage period), 3 ConfirmPaymentActivity (storage period), 4
 * GoodsDetailActivity (quantity and total).
 */
public final class ContinueOrderFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public ContinueOrderFocusListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        switch (kind) {
            case 2:
                ((ContinueOrderPopup) target).onDurationChanged();
                break;
            case 3:
                ((ConfirmPaymentActivity) target).normalizeQuantity();
                break;
            default:
                ((GoodsDetailActivity) target).updateTotalPrice();
                break;
        }
    }
}
