/*
 * Holds the views of the become-supplier screen. All of them are resolved once and held in final
 * fields, and getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_become_supplier (BecomeSupplierActivity).
 */
public final class ActivityBecomeSupplierBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAgreeProtocol;
    public final LinearLayout layoutAgreeProtocol;
    /**
     * A nested binding for the shared toolbar layout rather than a view, so the toolbar's own
     * views are reached through it.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvAgreeProtocol;
    public final MediumBoldTextView tvApply;
    public final TextView tvCancelState;

    /**
     * tvAgreeProtocol and tvCancelState are both TextViews, so passing them in each other's place
     * compiles silently. Follow the declared order.
     */
    public ActivityBecomeSupplierBinding(ConstraintLayout root, ImageView ivAgreeProtocol,
            LinearLayout layoutAgreeProtocol, ToolbarBinding toolbar, TextView tvAgreeProtocol,
            MediumBoldTextView tvApply, TextView tvCancelState) {
        this.root = root;
        this.ivAgreeProtocol = ivAgreeProtocol;
        this.layoutAgreeProtocol = layoutAgreeProtocol;
        this.toolbar = toolbar;
        this.tvAgreeProtocol = tvAgreeProtocol;
        this.tvApply = tvApply;
        this.tvCancelState = tvCancelState;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
