/*
 * Keeps the views of one parcel card as final fields set once by the constructor: its name, state,
 * info and time texts, plus a nested RecyclerView for its tracking entries. getRoot returns the
 * outer BLConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;

/**
 * item_courier: one parcel with its tracking entries.
 */
public final class CourierItemBinding implements ViewBinding {
    public final BLConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView courierInfo;
    public final MediumBoldTextView courierName;
    public final MediumBoldTextView state;
    public final TextView time;

    /**
     * courierName and state are both MediumBoldTextView, so swapping them compiles. The nested
     * recyclerView is stored as passed, with no adapter or layout manager set here.
     */
    public CourierItemBinding(BLConstraintLayout root, RecyclerView recyclerView, TextView courierInfo,
            MediumBoldTextView courierName, MediumBoldTextView state, TextView time) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.courierInfo = courierInfo;
        this.courierName = courierName;
        this.state = state;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
