/*
 * Runs a correction on the owner chosen by kind when a number field loses focus. Gaining focus
 * does nothing.
 */
package callback;

import android.view.View;

import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.goods.GoodsDetailActivity;

/**
 * Focus listener of the number fields. When a field loses focus its value is corrected: kind 4
 * the goods quantity (GoodsDetailActivity), kind 3 the storage period (ConfirmPaymentActivity)
 * and kind 2 the extension period (ContinueOrderPopup).
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Corrections run only on leaving a field, so typing is never changed mid-edit.
            return;
        }
        switch (kind) {
            case 4:
                ((GoodsDetailActivity) target).updateTotalPrice();
                break;
            case 3:
                ((ConfirmPaymentActivity) target).normalizeQuantity();
                break;
            // Every kind other than 3 and 4, not only 2, casts target to ContinueOrderPopup, so
            // target must match kind.
            default:
                ((ContinueOrderPopup) target).onDurationChanged();
                break;
        }
    }
}
