/*
 * Stores the root, a SubsamplingScaleImageView and a LoadingView of one picture item as final
 * fields. The constructor assigns them without checks and finds nothing itself, so getRoot returns
 * exactly the ConstraintLayout it was given, or null if null was passed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lxj.xpopup.widget.LoadingView;

/**
 * View binding of item_goods_info_pic. The root comes first, then the kept views in id order.
 */
public final class GoodsPicBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SubsamplingScaleImageView imageView;
    public final LoadingView loadingView;

    public GoodsPicBinding(ConstraintLayout root, SubsamplingScaleImageView imageView, LoadingView loadingView) {
        this.root = root;
        this.imageView = imageView;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
