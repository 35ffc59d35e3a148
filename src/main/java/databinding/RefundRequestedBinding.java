/*
 * Binds the refund-requested notice: a root layout, the included toolbar's binding and the
 * acknowledge text, fixed once in the constructor; getRoot returns the root layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * activity_refund_requested: the notice shown after a refund request.
 */
public final class RefundRequestedBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final MediumBoldTextView iKnowText;

    /**
     * Stores the views exactly as given, with no checks.
     */
    public RefundRequestedBinding(LinearLayout root, ToolbarBinding toolbar, MediumBoldTextView iKnowText) {
        this.root = root;
        this.toolbar = toolbar;
        this.iKnowText = iKnowText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
