/*
 * Wraps a BLLinearLayout root and a RecyclerView, both stored as passed. getRoot returns the root
 * widened to View, and the RecyclerView is exposed as a field so it can be configured directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;

public final class RecyclerContainerBinding implements ViewBinding {
    public final BLLinearLayout rootView;
    public final RecyclerView itemRecycler;

    public RecyclerContainerBinding(BLLinearLayout rootView, RecyclerView itemRecycler) {
        this.rootView = rootView;
        this.itemRecycler = itemRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
