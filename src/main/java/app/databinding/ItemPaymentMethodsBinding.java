/*
 * Keeps one payment method row's views: a choose icon beside the method's label inside a
 * BLLinearLayout root. Nothing here selects or styles them, so the icon's look depends only on
 * what the code filling the row sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of item_payment_methods. The root comes first, then the kept views in id order.
 */
public final class ItemPaymentMethodsBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView chooseIcon;
    public final MediumBoldTextView methodText;

    public ItemPaymentMethodsBinding(BLLinearLayout root, ImageView chooseIcon, MediumBoldTextView methodText) {
        this.root = root;
        this.chooseIcon = chooseIcon;
        this.methodText = methodText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
