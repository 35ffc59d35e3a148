/*
 * Keeps the back icon and the two choice texts of the network popup in final fields, each set once
 * by the constructor; getRoot returns the root layout that holds them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of popup_choose_network. The root comes first, then the kept views in id order.
 */
public final class PopupChooseNetworkBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ImageView ivBack;
    public final MediumBoldTextView tvDebug;
    public final MediumBoldTextView tvRelease;

    /**
     * Nothing is checked here, so a null view passed in is stored and later handed out as it is.
     */
    public PopupChooseNetworkBinding(BLLinearLayout root, ImageView ivBack, MediumBoldTextView tvDebug, MediumBoldTextView tvRelease) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvDebug = tvDebug;
        this.tvRelease = tvRelease;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
