/*
 * Shows one product row in a multi-type list: it inflates the item layout, checks that each
 * required view exists, and hands the binding to the base holder. The untyped bindTo casts the
 * item to ProductModel and forwards it to the typed overload, which loads the cover image and
 * fills the name, price, tags, delivery range and attribute texts.
 */
package com.example.barrel_sake.goods;

import app.databinding.ItemGoodsListBinding;

import views.ViewFinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ProductModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

public class GoodsListViewHolder extends BaseViewHolder {

    public GoodsListViewHolder(Context context, ViewGroup viewRoot) {
        super(context, createBinding(context, viewRoot));
    }

    /**
     * 绑定条目布局中的控件，缺少控件时抛出异常
     */
    private static ItemGoodsListBinding createBinding(Context context, ViewGroup viewRoot) {
        // Inflated against the list parent without attaching, so the parent supplies the layout
        // params while the list adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, viewRoot, false);
        // Holds the id being looked up, so a break reports exactly which view was missing.
        int id;
        missing: {
            id = R.id.iv_goods_pic;
            RoundedImageView goodsPic = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (goodsPic == null) break missing;
            id = R.id.layout_goods_state;
            // The state container is only required to exist and is not kept in the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_delivery_date;
            BLTextView deliveryDate = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (deliveryDate == null) break missing;
            id = R.id.tv_goods_name;
            MediumBoldTextView goodsName = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (goodsName == null) break missing;
            id = R.id.tv_goods_no;
            BLTextView goodsNo = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (goodsNo == null) break missing;
            id = R.id.tv_integral;
            BLTextView integral = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (integral == null) break missing;
            id = R.id.tv_origin;
            TextView origin = (TextView) ViewFinder.findChildViewById(id, view);
            if (origin == null) break missing;
            id = R.id.tv_price;
            TextView price = (TextView) ViewFinder.findChildViewById(id, view);
            if (price == null) break missing;
            id = R.id.tv_production_process;
            TextView technology = (TextView) ViewFinder.findChildViewById(id, view);
            if (technology == null) break missing;
            id = R.id.tv_quality_grade;
            TextView grade = (TextView) ViewFinder.findChildViewById(id, view);
            if (grade == null) break missing;
            id = R.id.tv_sales_type;
            BLTextView salesType = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (salesType == null) break missing;
            id = R.id.tv_specification;
            BLTextView specification = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (specification == null) break missing;
            id = R.id.tv_wine_type;
            TextView wineType = (TextView) ViewFinder.findChildViewById(id, view);
            if (wineType == null) break missing;
            // The root is cast to LinearLayout, so the item layout's root must be of that type.
            return new ItemGoodsListBinding((LinearLayout) view, goodsPic, deliveryDate, goodsName, goodsNo,
                    integral, origin, price, technology, grade, salesType, specification, wineType);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void bindTo(int position, Object o, MultiTypeAdapter multiTypeAdapter) {
        // The adapter passes an untyped item; any object other than a ProductModel fails the cast
        // here.
        bindTo(position, (ProductModel) o, multiTypeAdapter);
    }

    public void bindTo(int position, ProductModel rowsEntity, MultiTypeAdapter multiTypeAdapter) {
        ItemGoodsListBinding itemBinding = (ItemGoodsListBinding) mBinding;

        // Loads at original size instead of the view's size, shows the same empty icon both while
        // loading and on failure, and caches the decoded resource on disk.
        Glide.with(mContext)
                .load(rowsEntity.getCoverImageZj())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) // 重置为原始尺寸
                .placeholder(R.mipmap.icon_medium_empty)  //占位图
                .error(R.mipmap.icon_medium_empty)        //错误图
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(itemBinding.goodsPic);

        itemBinding.goodsName.setText(rowsEntity.getNameZj());
        itemBinding.price.setText("¥" + rowsEntity.getPriceZj());
        // Hidden when the specification is null or empty, although the text is still set below.
        itemBinding.specification.setVisibility((TextUtils.isEmpty(rowsEntity.getSpecificationZj()) ? View.GONE : View.VISIBLE));
        itemBinding.specification.setText(String.valueOf(rowsEntity.getSpecificationZj()));
        // The selected state is set only for type 2 and cleared for every other type, so recycled
        // rows do not keep a stale state.
        itemBinding.salesType.setSelected(rowsEntity.getTypeZj() == 2);
        itemBinding.salesType.setText(rowsEntity.getTypeNameZj());
        // Same hide-when-empty rule as the specification; the integral label string is appended to
        // the credit value.
        itemBinding.integral.setVisibility(TextUtils.isEmpty(rowsEntity.getCreditZj()) ? View.GONE : View.VISIBLE);
        itemBinding.integral.setText(rowsEntity.getCreditZj() + CollectionUtils.getString(mContext, R.string.integral));
        // An end value equal to this sentinel is shown as an open-ended range instead of a real
        // end date; any other value is shown as start ~ end.
        if (rowsEntity.getDeliveryEndZj().equals("9999-12-31")) {
            itemBinding.deliveryDate.setText(CollectionUtils.getString(mContext, R.string.delivery_date) + rowsEntity.getDeliveryStartZj() + " ~ 长期有效");
        } else {
            itemBinding.deliveryDate.setText(CollectionUtils.getString(mContext, R.string.delivery_date) + rowsEntity.getDeliveryStartZj() + " ~ " + rowsEntity.getDeliveryEndZj());
        }

        itemBinding.origin.setText(rowsEntity.getOriginZj());
        itemBinding.wineType.setText(rowsEntity.getLiquorTypeZj());
        itemBinding.grade.setText(rowsEntity.getGradeZj());
        itemBinding.technology.setText(rowsEntity.getTechnologyZj());
        itemBinding.goodsNo.setText(rowsEntity.getSnZj());

    }
}
