/*
 * Gives a ChooseOptionsPopup row its root, check icon and label as fields. The constructor only
 * stores them, so whether the check icon shows is left entirely to whoever binds the row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of item_options, one row of ChooseOptionsPopup.
 */
public final class ItemOptionsBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView checkIcon;
    public final MediumBoldTextView labelText;

    public ItemOptionsBinding(BLLinearLayout root, ImageView checkIcon, MediumBoldTextView labelText) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
