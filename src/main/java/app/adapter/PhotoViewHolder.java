/*
 * Holds the three views of one photo grid cell, filled in by PhotoGridAdapter after construction;
 * the same holder serves both the add cell and photo cells.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public RoundedImageView image;

    public ImageView deleteButton;

    public ImageView addButton;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }

}
