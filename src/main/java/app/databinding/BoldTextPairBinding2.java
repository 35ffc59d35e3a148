/*
 * Groups two bold text views passed in by the caller so each can be reached by field; the first
 * view is what getRoot returns as this binding's root.
 */
package app.databinding;

import android.view.View;

import com.example.common.widget.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class BoldTextPairBinding2 implements ViewBinding {
    public final MediumBoldTextView primaryText;
    public final MediumBoldTextView secondaryText;

    public BoldTextPairBinding2(MediumBoldTextView primaryText, MediumBoldTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return primaryText;
    }
}
