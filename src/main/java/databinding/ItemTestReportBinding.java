/*
 * Holds one report row's views as final fields: a file-state icon and a file-name text, under a
 * LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_test_report. The root comes first, then the kept views in id order.
 */
public final class ItemTestReportBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivFileState;
    public final TextView tvFileName;

    /**
     * Stored as given; the binding sets no image or text itself.
     */
    public ItemTestReportBinding(LinearLayout root, ImageView ivFileState, TextView tvFileName) {
        this.root = root;
        this.ivFileState = ivFileState;
        this.tvFileName = tvFileName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
