/*
 * Binds the bind-success screen: a root layout, the included toolbar's own binding and the
 * acknowledge button, all set once by the constructor; getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;
import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_bind_success. The root comes first, then the kept views in id order.
 */
public final class ProductTransferCallback implements ViewBinding {
    public final LinearLayout root;
    /**
     * A nested binding rather than a view, so the toolbar's views are reached through its own
     * fields.
     */
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView iKnow;

    public ProductTransferCallback(LinearLayout root, ToolbarBinding toolbar, MediumBoldTextView iKnow) {
        this.root = root;
        this.toolbar = toolbar;
        this.iKnow = iKnow;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
