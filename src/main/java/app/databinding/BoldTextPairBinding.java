package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding whose root is a MediumBoldTextView; getRoot returns rootView, while secondaryLabel is
 * kept exactly as passed in.
 */
public final class BoldTextPairBinding implements ViewBinding {
    public final MediumBoldTextView rootView;
    public final MediumBoldTextView secondaryLabel;

    public BoldTextPairBinding(MediumBoldTextView rootView, MediumBoldTextView primaryLabel) {
        this.rootView = rootView;
        this.secondaryLabel = primaryLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
