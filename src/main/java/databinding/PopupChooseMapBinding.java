/*
 * Holds the views of the map-choice popup, each passed in once by the constructor and kept in a
 * final field, so callers reach them without lookups; getRoot hands back the root layout that
 * contains them all.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * popup_choose_map: the three map apps offered for the pick-up address.
 */
public final class PopupChooseMapBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView ivBack;
    public final MediumBoldTextView tvBd;
    public final MediumBoldTextView tvGd;
    public final MediumBoldTextView tvTx;

    public PopupChooseMapBinding(BLLinearLayout root, ImageView ivBack, MediumBoldTextView tvBd, MediumBoldTextView tvGd, MediumBoldTextView tvTx) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvBd = tvBd;
        this.tvGd = tvGd;
        this.tvTx = tvTx;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
