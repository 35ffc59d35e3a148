package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

/**
 * View binding whose root is a BLTextView; getRoot returns rootView, and secondaryButton is held as
 * passed.
 */
public final class TextPairBinding implements ViewBinding {
    public final BLTextView rootView;
    public final BLTextView secondaryButton;

    public TextPairBinding(BLTextView rootView, BLTextView secondaryButton) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
