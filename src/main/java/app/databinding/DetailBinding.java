package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the views of one layout: a LinearLayout root, the nested toolbar binding, four plain
 * text views and two bold labels. The constructor only stores each reference, and getRoot returns
 * the LinearLayout.
 */
public final class DetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView timeView;
    public final MediumBoldTextView primaryLabel;
    public final MediumBoldTextView secondaryLabel;

    /**
     * Arguments are stored exactly as given with no null checks, so a missing view shows up later
     * as a null field rather than failing here.
     */
    public DetailBinding(LinearLayout root, ToolbarBinding toolbar, TextView titleView, TextView subtitleView, TextView dateView, TextView timeView, MediumBoldTextView primaryLabel, MediumBoldTextView secondaryLabel) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.timeView = timeView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
