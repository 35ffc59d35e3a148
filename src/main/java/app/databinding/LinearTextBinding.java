/*
 * Keeps a LinearLayout root and one TextView exactly as passed in. getRoot returns the root
 * widened to View, and captionText stays reachable through its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView captionText;

    public LinearTextBinding(LinearLayout rootView, TextView captionText) {
        this.rootView = rootView;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
