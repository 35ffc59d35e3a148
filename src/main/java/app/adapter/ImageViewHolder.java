package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Initialize a new ViewHolder and keep the reference to the View.
     *
     * @param itemView The view of the item.
     */
    public ImageViewHolder(final View itemView) {
        super(itemView);

    }

    /**
     * Not set by the constructor; it stays null until the creator assigns it.
     */
    public ImageView imageView;
}
