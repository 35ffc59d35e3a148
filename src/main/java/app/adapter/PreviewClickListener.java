/*
 * Opens a full-screen PictureSelector preview of the banner's media, starting at the clicked
 * position. It reads the host activity and the media list from the adapter's image loader, which
 * must be a BannerImageLoader whose activity is a GoodsDetailActivity.
 */
package app.adapter;

import app.databinding.BannerImageLoader;

import android.view.View;

import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.widget.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

public final class PreviewClickListener implements View.OnClickListener {
    public final int position;

    public final MediaBannerAdapter adapter;

    public PreviewClickListener(MediaBannerAdapter adapter, int position, LocalMedia media) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no image loader set, the click does nothing.
        if (((BannerImageLoader) adapter.imageLoader) != null) {
            // mediaList is cast to ArrayList, so it must be one or the cast throws
            // ClassCastException.
            PictureSelector.create((GoodsDetailActivity) ((BannerImageLoader) adapter.imageLoader).activity)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(new PictureSelectorStyle())
                    .setLanguage(0)
                    .isPreviewFullScreenMode(true)
                    .startActivityPreview(position, false, (ArrayList) ((BannerImageLoader) adapter.imageLoader).mediaList);
        }

    }
}
