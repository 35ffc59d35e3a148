/*
 * Feeds a banner carousel with one of two page kinds, fixed by viewType in the constructor: 0
 * shows picked local media and any other value shows remote banner images. onCreateHolder and
 * onBindView branch on the same field, so each holder being bound is always the type its creation
 * step made. Glide loads every image, and each page gets a click listener built from this adapter
 * plus the position or the banner model.
 */
package app.adapter;

import app.listeners.BannerClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.BannerModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class MediaBannerAdapter extends BannerAdapter {
    public final int viewType;
    public Object payload;

    /**
     * Must be assigned before binding; the banner branch casts it to FragmentActivity, so for that
     * kind it has to be an activity.
     */
    public Context context;
    /** The home banner tap target (a HomeTabListener). */
    public Object clickListener;
    /** The preview source of goods pictures (BannerImageLoader kind 5). */
    public Object imageLoader;

    public MediaBannerAdapter(List list, int viewType) {
        super(list);
        this.viewType = viewType;
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType2) {
        // Switches on the field rather than on the viewType2 argument, so every page in one
        // adapter uses the same layout.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_pic, parent, false);
                // -1 for width and height is MATCH_PARENT, so each page fills the carousel.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                ImageViewHolder holder = new ImageViewHolder(view);
                holder.imageView = holder.itemView.findViewById(R.id.iv_goods_pic);
                return holder;
            default:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
                view2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                BannerViewHolder holder2 = new BannerViewHolder(view2);
                holder2.image = holder2.itemView.findViewById(R.id.iv_pic);
                return holder2;
        }
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        switch (viewType) {
            case 0:
                ImageViewHolder holder2 = (ImageViewHolder) holder;
                LocalMedia media = (LocalMedia) data;
                // Local pictures cache only the decoded resource, whereas remote banners below
                // cache both source and result. Both load at original size and show an empty icon
                // as placeholder and on error.
                Glide.with(context).load(media.getPath())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.mipmap.icon_small_empty)
                        .error(R.mipmap.icon_small_empty)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder2.imageView);
                // The position is handed over so the preview can open at the tapped picture.
                holder2.itemView.setOnClickListener(new PreviewClickListener(this, position, media));
                return;
            default:
                BannerViewHolder holder3 = (BannerViewHolder) holder;
                BannerModel model = (BannerModel) data;
                Glide.with((Context) (FragmentActivity) context).load(model.getImageUrlZj())
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .placeholder(R.mipmap.icon_medium_empty)
                        .error(R.mipmap.icon_medium_empty)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder3.image);
                // Tap handling goes to listener kind 1, carrying this adapter and the tapped
                // banner's model.
                holder3.itemView.setOnClickListener(new BannerClickListener(1 , this , model));
        }
    }
}
