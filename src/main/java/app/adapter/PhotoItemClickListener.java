/*
 * Handles taps on a photo grid cell in one of two modes chosen at construction: type 0 deletes the
 * tapped photo, and any other type opens a full-screen preview of all grid photos. Both read the
 * holder's adapter position at tap time, not a position captured at bind time, so they stay
 * correct after earlier removals.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.widget.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PhotoItemClickListener implements View.OnClickListener {
    /**
     * 0 for the delete button and any other value for preview; PhotoGridAdapter passes 0 and 1.
     */
    public final int type;

    public final PhotoViewHolder holder;
    public final PhotoGridAdapter adapter;

    public PhotoItemClickListener(PhotoGridAdapter adapter, PhotoViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int realPosition = holder.getAbsoluteAdapterPosition();
                // Ignores taps while the cell has no position (NO_POSITION) and positions past the
                // photo list, such as the add cell.
                if (realPosition != RecyclerView.NO_POSITION
                        && adapter.items.size() > realPosition) {
                    adapter.items.remove(realPosition);
                    // Update the RecyclerView to show the removed change
                    adapter.notifyItemRemoved(realPosition);
                    // Rebinds the cells from the removed index onward. Example: deleting index 2
                    // of 5 photos notifies a removal at 2, then changes for 4 items starting at 2.
                    adapter.notifyItemRangeChanged(realPosition, adapter.items.size());
                }
                break;
            default:
                // Relies on listener being set; the grid attaches this mode only in that case.
                int positions = holder.getAbsoluteAdapterPosition();
                UploadPaymentReceiptActivity activity = adapter.listener.activity;
                // Preview indexes into the grid's own photo list, so the position matches the
                // tapped cell.
                PictureSelector.create(activity).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setLanguage(0) // 设置语言
                        .isPreviewFullScreenMode(true) // 是否预览图片全屏播放
                        .startActivityPreview(positions, false, adapter.items);
                break;
        }
    }
}
