/*
 * Holds a ConstraintLayout root and one ImageView, both stored as passed. getRoot returns the root
 * as a plain View, while thumbnailImage is reached directly through its own field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView thumbnailImage;

    public ConstraintImageBinding(ConstraintLayout rootView, ImageView thumbnailImage) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
