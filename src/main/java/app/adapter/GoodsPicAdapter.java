/*
 * Shows each goods picture URL in a zoomable SubsamplingScaleImageView with a loading indicator on
 * top. onBind shows the indicator, attaches an ImageEventListener and asks Glide to download the
 * URL as a File into a FileImageTarget. Both helpers hold the same holder: the target sets the
 * image, and the listener hides the indicator once the view reports a load or an error.
 * onViewRecycled calls recycle() on the image view when a row is recycled.
 */
package app.adapter;

import app.databinding.GoodsPicBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.barrel_sake.R;
import com.example.common.base.BindingViewHolder;
import com.lxj.xpopup.widget.LoadingView;
import base.ItemAdapter;
import views.ViewFinder;

public final class GoodsPicAdapter extends ItemAdapter {


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object itemObj) {
        BindingViewHolder mHolder = (BindingViewHolder) holder;
        String url = (String) itemObj;
        ((GoodsPicBinding) mHolder.binding).loadingView.setVisibility(View.VISIBLE);
        ((GoodsPicBinding) mHolder.binding).imageView.setOnImageEventListener(new ImageEventListener(mHolder));
        // asFile() is required because FileImageTarget casts the resource to File and feeds its
        // URI to the scale view rather than taking a Drawable.
        Glide.with(getContext()).asFile().load(url).into(new FileImageTarget(mHolder));
    }


    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_info_pic, parent, false);
        // id follows the lookup in progress so that the thrown message names the missing child.
        int id = R.id.iv_image;
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewFinder.findChildViewById(id,view);
        if (imageView != null) {
            id = R.id.loadview;
            LoadingView loadingView = (LoadingView) ViewFinder.findChildViewById(id,view);
            if (loadingView != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;

                GoodsPicBinding viewBinding = new GoodsPicBinding(rootView, imageView, loadingView);
                BindingViewHolder holder = new BindingViewHolder(rootView);
                holder.binding = viewBinding;
                return holder;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof BindingViewHolder){
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            // recycle() releases the image the view holds; the next onBind sets a new one through
            // FileImageTarget.
            if (viewHolder != null && ((GoodsPicBinding) viewHolder.binding).imageView != null){
                ((GoodsPicBinding) viewHolder.binding).imageView.recycle();
            }
        }
    }
}
