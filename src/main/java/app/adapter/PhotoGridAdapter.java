/*
 * Shows a grid of picked photos followed by an add cell, for up to maxCount photos. The trailing
 * add cell is counted only while there is room; getItemViewType marks index items.size() as the
 * add cell. onBindViewHolder switches one shared layout between add mode and photo mode. Delete
 * and preview taps go to PhotoItemClickListener, which edits items and notifies this adapter.
 */
package app.adapter;

import app.listeners.DispatchClickListener;
import app.mine.UploadReceiptHolder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.barrel_sake.R;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PhotoGridAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * The grid's own list; the constructor copies the given photos into it, so later changes to
     * the caller's list do not show here.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Example: with 9 photos and the default of 9, getItemCount is 9 and no add cell appears; with
     * 3 photos it is 4.
     */
    public int maxCount = 9;

    /**
     * Supplies the activity that the preview opens from.
     */
    public UploadReceiptHolder listener;

    public PhotoGridAdapter(UploadPaymentReceiptActivity activity, ArrayList list) {
        this.inflater = LayoutInflater.from(activity);
        this.items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the add cell and 2 a photo cell; index items.size() is only reached while the
        // add cell is being counted.
        return position == items.size() ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.gv_filter_image, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(itemView);
        holder.image = itemView.findViewById(R.id.iv_content);
        holder.deleteButton = itemView.findViewById(R.id.iv_del);
        holder.addButton = itemView.findViewById(R.id.iv_add_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        // Every cell uses the same layout, so each branch sets the visibilities its mode needs
        // over whatever a recycled view had.
        if (getItemViewType(position) == 1) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.INVISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            // Add taps go to DispatchClickListener kind 29 with this adapter.
            holder.addButton.setOnClickListener(new DispatchClickListener( this, 29));
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new PhotoItemClickListener(this, holder, 0));
            LocalMedia media = (LocalMedia) items.get(position);
            media.getChooseModel();
            String path = media.getAvailablePath();

            // Content URIs that are neither cropped nor compressed load as a Uri; every other path
            // loads as a plain string.
            Glide.with(holder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? (Object) Uri.parse(path) : (Object) path)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_medium_empty)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);

            // The preview reads its activity from listener, so photo taps are wired only when a
            // listener is set.
            if (listener != null) {
                // 设置图片点击事件
                holder.itemView.setOnClickListener(new PhotoItemClickListener(this, holder, 1));
            }
        }
    }

}
