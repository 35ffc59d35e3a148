/*
 * Keeps the root, a content label and a title label of one introduce row as final fields. Nothing
 * is looked up or checked here, so getRoot returns whatever root was passed, null included.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_goods_info_introduce. The root comes first, then the kept views in id order.
 */
public final class GoodsIntroduceBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView contentText;
    public final TextView titleText;

    public GoodsIntroduceBinding(LinearLayout root, TextView contentText, TextView titleText) {
        this.root = root;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
