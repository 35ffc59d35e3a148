package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root together with a RecyclerView so callers can configure the list
 * directly; getRoot returns the LinearLayout, not the RecyclerView.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recycler;

    public RecyclerPanelBinding(LinearLayout root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
