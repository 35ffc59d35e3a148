/*
 * Holds one points record row's views as final fields set by the constructor, under a
 * ConstraintLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of item_points_details, one points record.
 */
public final class PointsDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView amount;
    public final MediumBoldTextView style;
    public final TextView time;

    /**
     * Amount and time are both plain TextViews, so passing them swapped is not caught; style sits
     * between them as a MediumBoldTextView.
     */
    public PointsDetailsBinding(ConstraintLayout root, TextView amount, MediumBoldTextView style,
            TextView time) {
        this.root = root;
        this.amount = amount;
        this.style = style;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
