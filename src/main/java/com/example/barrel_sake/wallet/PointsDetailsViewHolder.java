/*
 * Binds one points-detail row in a MultiTypeAdapter list. The constructor inflates
 * item_points_details into the parent and checks its three text views, and bindTo fills them from
 * a PointsDetailsModel. The generic bindTo casts the item and forwards it to the typed overload,
 * so the adapter must hand this holder only PointsDetailsModel items.
 */
package com.example.barrel_sake.wallet;

import databinding.PointsDetailsBinding;

import views.ViewFinder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.PointsDetailsModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.widget.MediumBoldTextView;

public class PointsDetailsViewHolder extends BaseViewHolder {

    public PointsDetailsViewHolder(Context context , ViewGroup parent) {
        super(context , inflateBinding(context,parent));
    }

    /**
     * Static so it can run inside the super call before the holder exists. Inflating with
     * attachToRoot false leaves adding the row to the RecyclerView.
     */
    private static PointsDetailsBinding  inflateBinding(Context context , ViewGroup parent){
        View root = LayoutInflater.from(context).inflate(R.layout.item_points_details, parent, false);
        int missingId = R.id.tv_amount;
        TextView amount = (TextView) ViewFinder.findChildViewById(missingId, root);
        if (amount != null) {
            missingId = R.id.tv_style;
            MediumBoldTextView style = (MediumBoldTextView) ViewFinder.findChildViewById(missingId, root);
            if (style != null) {
                missingId = R.id.tv_time;
                TextView time = (TextView) ViewFinder.findChildViewById(missingId, root);
                if (time != null) {
                    return new PointsDetailsBinding((ConstraintLayout) root, amount, style, time);
                }
            }
        }
        // missingId is the first view not found, and the exception names it.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindTo(int position, Object item, MultiTypeAdapter adapter) {
        // An item of any other type fails here with ClassCastException.
        bindTo(position, (PointsDetailsModel) item, adapter);
    }

    public void bindTo(int position, PointsDetailsModel item, MultiTypeAdapter adapter) {
        ((PointsDetailsBinding) mBinding).amount.setTextColor(Color.parseColor(item.getTypeZj() == 1 ? "#26A17B" : "#F20D0D"));
        ((PointsDetailsBinding) mBinding).amount.setText((item.getTypeZj() == 1 ? "+" : "-" ) + item.getAmountZj());
        ((PointsDetailsBinding) mBinding).time.setText(item.getCreateTimeZj());
        ((PointsDetailsBinding) mBinding).style.setText(item.getStyleNameZj());
    }
}
