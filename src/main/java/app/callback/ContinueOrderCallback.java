/*
 * An immutable record of who asked for a storage period and for which order: the host, its pay
 * model, the item position and a kind code.
 */
package app.callback;

import com.example.barrel_sake.bean.CreateOrderPayModel;

/**
 * Held by ContinueOrderPopup: who asked for the storage period and for which order. kind picks
 * the host ContinueOrderClickListener submits through: 1 BuyOrderFragment, 2 OrderDetailsActivity,
 * 3 StoreOrderFragment, other TransferOrderFragment.
 */
public final class ContinueOrderCallback {
    /**
     * Typed as Object so that one record fits every host; readers cast it according to kind.
     */
    public final Object target;
    public final CreateOrderPayModel payModel;
    public final int position;
    public final int kind;

    public ContinueOrderCallback(Object target, CreateOrderPayModel payModel, int position, int kind) {
        this.target = target;
        this.payModel = payModel;
        this.position = position;
        this.kind = kind;
    }
}
