/*
 * Shows goods labels as rounded text chips whose text, text color and background color all come
 * from the LabelModel. createViewHolder wraps the inflated item_goods_label root, itself a
 * MediumBoldTextView, in a BoldTextPairBinding2; onBind reads that binding back and styles the
 * chip.
 */
package app.adapter;

import app.databinding.BoldTextPairBinding2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.ScreenUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.LabelModel;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.drawable.DrawableCreator;
import base.ItemAdapter;

public final class GoodsLabelAdapter extends ItemAdapter {

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        LabelModel bean = (LabelModel) item;
        ((BoldTextPairBinding2) viewHolder.binding).secondaryText.setText(bean.getText());
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
        // getBackground and getColor must return forms it accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; the corner radius comes from ScreenUtils.dp2px(3).
        Drawable backgroundDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtils.dp2px(3))
                .setSolidColor(Color.parseColor(bean.getBackground()))
                .build();
        ((BoldTextPairBinding2) viewHolder.binding).secondaryText.setTextColor(Color.parseColor(bean.getColor()));
        ((BoldTextPairBinding2) viewHolder.binding).secondaryText.setBackground(backgroundDrawable);
    }


    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_label, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MediumBoldTextView rootView = (MediumBoldTextView) view;

        // The root is the label itself, so the same view fills both binding slots.
        BoldTextPairBinding2 viewBinding = new BoldTextPairBinding2((MediumBoldTextView) view, rootView);
        BindingViewHolder holder = new BindingViewHolder(rootView);
        holder.binding = viewBinding;

        return holder;
    }

}
