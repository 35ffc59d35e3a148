/*
 * Holds a title and a subtitle text view; getRoot returns the title view, so the title serves as
 * the root of this binding's layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CaptionBinding implements ViewBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    public CaptionBinding(TextView titleView, TextView subtitleView) {
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return titleView;
    }
}
