/*
 * Keeps the text, time, top line and state marker of one tracking entry as final fields, set once
 * by the constructor, with getRoot returning the outer ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLView;

/**
 * item_courier_info: one tracking entry with its time line.
 */
public final class CourierInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView content;
    public final MediumBoldTextView time;
    public final View lineTop;
    public final BLView state;

    /**
     * lineTop is typed as a plain View, so the constructor accepts any kind of view in that place.
     */
    public CourierInfoBinding(ConstraintLayout root, TextView content, MediumBoldTextView time, View lineTop, BLView state) {
        this.root = root;
        this.content = content;
        this.time = time;
        this.lineTop = lineTop;
        this.state = state;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
