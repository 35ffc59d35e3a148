/*
 * Holds the views of the search screen, the search input and the nested toolbar binding, and
 * getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLEditText;

/**
 * View binding of activity_search. The root comes first, then the kept views in id order.
 */
public final class ActivitySearchBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A BLEditText for the query.
     */
    public final BLEditText etSearch;
    /**
     * A nested toolbar binding rather than a view.
     */
    public final ToolbarBinding layoutToolbar;

    public ActivitySearchBinding(LinearLayout root, BLEditText etSearch, ToolbarBinding layoutToolbar) {
        this.root = root;
        this.etSearch = etSearch;
        this.layoutToolbar = layoutToolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
