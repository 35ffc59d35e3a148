/*
 * Holds one home-banner page view; the adapter that creates it fills in the image field right
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView image;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }
}
