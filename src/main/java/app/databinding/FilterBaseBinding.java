/*
 * Keeps the typeText label and a RecyclerView as final fields, set once by the constructor, and
 * getRoot returns the outer LinearLayout. No adapter is set here, so the list shows nothing until
 * its user attaches one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_filter_base. The root comes first, then the kept views in id order.
 */
public final class FilterBaseBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView typeText;

    public FilterBaseBinding(LinearLayout root, RecyclerView recyclerView, TextView typeText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.typeText = typeText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
