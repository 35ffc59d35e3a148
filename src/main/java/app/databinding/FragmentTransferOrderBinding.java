/*
 * Keeps only the root LinearLayout and one RecyclerView as final fields set by the constructor,
 * and getRoot returns the root. No other view on the page can be reached through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * fragment_transfer_order: the state filter bar; the list views are found by the list base.
 */
public final class FragmentTransferOrderBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recycler;

    public FragmentTransferOrderBinding(LinearLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
