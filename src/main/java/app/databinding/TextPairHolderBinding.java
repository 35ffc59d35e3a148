package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;

/**
 * View binding whose root is a BLTextView; getRoot returns rootView, and secondTextButton is held
 * as passed.
 */
public final class TextPairHolderBinding implements ViewBinding {
    public final BLTextView rootView;
    public final BLTextView secondTextButton;

    public TextPairHolderBinding(BLTextView rootView, BLTextView firstTextButton) {
        this.rootView = rootView;
        this.secondTextButton = firstTextButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
