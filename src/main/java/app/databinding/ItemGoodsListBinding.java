/*
 * Carries every view one goods list row needs, so a row is filled through fields rather than
 * findViewById. The constructor stores what it is given, in parameter order, and performs no
 * lookups or checks; getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

/**
 * View binding of item_goods_list. The root comes first, then the kept views in id order.
 */
public final class ItemGoodsListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedImageView goodsPic;
    public final BLTextView deliveryDate;
    public final MediumBoldTextView goodsName;
    public final BLTextView goodsNo;
    public final BLTextView integral;
    public final TextView origin;
    public final TextView price;
    public final TextView technology;
    public final TextView grade;
    public final BLTextView salesType;
    public final BLTextView specification;
    public final TextView wineType;

    /**
     * Keep call sites in exactly this parameter order. Several neighbours share a type
     * (deliveryDate, goodsNo and integral are all BLTextView; origin, price and technology are all
     * TextView), so swapping two of them still compiles and silently fills the wrong view.
     */
    public ItemGoodsListBinding(LinearLayout root, RoundedImageView goodsPic, BLTextView deliveryDate, MediumBoldTextView goodsName, BLTextView goodsNo, BLTextView integral, TextView origin, TextView price, TextView technology, TextView grade, BLTextView salesType, BLTextView specification, TextView wineType) {
        this.root = root;
        this.goodsPic = goodsPic;
        this.deliveryDate = deliveryDate;
        this.goodsName = goodsName;
        this.goodsNo = goodsNo;
        this.integral = integral;
        this.origin = origin;
        this.price = price;
        this.technology = technology;
        this.grade = grade;
        this.salesType = salesType;
        this.specification = specification;
        this.wineType = wineType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
