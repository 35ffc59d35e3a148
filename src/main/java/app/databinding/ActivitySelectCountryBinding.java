/*
 * Holds the views of the country picker, the search input and the nested toolbar binding, and
 * getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.ClearEditText;

/**
 * View binding of activity_select_country. The root comes first, then the kept views in id order.
 */
public final class ActivitySelectCountryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A ClearEditText widget for the search query.
     */
    public final ClearEditText searchInput;
    /**
     * A nested toolbar binding; its own views are reached through it.
     */
    public final ToolbarBinding toolbar;

    public ActivitySelectCountryBinding(LinearLayout root, ClearEditText searchInput, ToolbarBinding toolbar) {
        this.root = root;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
