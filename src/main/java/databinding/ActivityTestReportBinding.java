/*
 * Pairs a screen's root LinearLayout with the binding of one included layout; getRoot returns
 * root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;

/**
 * View binding of activity_test_report. The root comes first, then the kept views in id order.
 */
public final class ActivityTestReportBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as ToolbarBinding, so the included layout's views are reached through it, not held
     * here as views.
     */
    public final ToolbarBinding innerBody;

    public ActivityTestReportBinding(LinearLayout root, ToolbarBinding innerBody) {
        this.root = root;
        this.innerBody = innerBody;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
