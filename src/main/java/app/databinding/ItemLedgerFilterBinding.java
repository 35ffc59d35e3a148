/*
 * Keeps one filter category's views. When the same BLLinearLayout is passed as both root and
 * container, a background, state or click set through either field acts on that one view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

/**
 * View binding of item_ledger_filter, one filter category; the root is also the container.
 */
public final class ItemLedgerFilterBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final BLLinearLayout container;
    public final TextView filterText;

    public ItemLedgerFilterBinding(BLLinearLayout root, BLLinearLayout container, TextView filterText) {
        this.root = root;
        this.container = container;
        this.filterText = filterText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
