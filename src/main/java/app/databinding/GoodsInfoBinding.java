/*
 * Holds the views of a goods info section so callers reach them through fields instead of id
 * lookups. The constructor only stores the references it is given, without checks, and getRoot
 * returns exactly the BLLinearLayout passed in.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of item_goods_info. The root comes first, then the kept views in id order.
 */
public final class GoodsInfoBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final RecyclerView recyclerView;
    public final MediumBoldTextView titleText;

    public GoodsInfoBinding(BLLinearLayout root, RecyclerView recyclerView, MediumBoldTextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
