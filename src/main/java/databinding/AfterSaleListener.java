/*
 * Holds a capture layout's views as final fields: a back icon, a right-hand text and a
 * ViewfinderView, under a LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.common.camera.ViewfinderView;
import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of activity_capture. The root comes first, then the kept views in id order.
 */
public final class AfterSaleListener implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backIcon;
    public final MediumBoldTextView txtRight;
    /**
     * Only referenced here; this binding does not configure or drive the viewfinder.
     */
    public final ViewfinderView viewfinder;

    /**
     * Stores the four views in order, fixed once constructed.
     */
    public AfterSaleListener(LinearLayout root, ImageView backIcon, MediumBoldTextView txtRight, ViewfinderView viewfinder) {
        this.root = root;
        this.backIcon = backIcon;
        this.txtRight = txtRight;
        this.viewfinder = viewfinder;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
