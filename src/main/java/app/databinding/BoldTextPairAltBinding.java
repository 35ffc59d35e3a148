package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding whose root is a MediumBoldTextView; getRoot returns rootView, while rightLabel is
 * kept exactly as passed in.
 */
public final class BoldTextPairAltBinding implements ViewBinding {
    public final MediumBoldTextView rootView;
    public final MediumBoldTextView rightLabel;

    public BoldTextPairAltBinding(MediumBoldTextView rootView, MediumBoldTextView leftLabel) {
        this.rootView = rootView;
        this.rightLabel = leftLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
