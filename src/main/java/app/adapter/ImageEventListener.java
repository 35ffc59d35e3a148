/*
 * Reacts to image events from the goods picture view. Once the image loads, it hides the holder's
 * loading indicator; on a load error, it also hides the indicator and shows icon_big_empty. The
 * other callbacks do nothing.
 */
package app.adapter;

import app.databinding.GoodsPicBinding;

import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.barrel_sake.R;
import com.example.common.base.BindingViewHolder;

public final class ImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {

    public final BindingViewHolder holder;

    public ImageEventListener(BindingViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Left empty; the indicator is hidden only in onImageLoaded or onImageLoadError.
     */
    @Override
    public void onReady() {

    }

    @Override
    public void onImageLoaded() {
        ((GoodsPicBinding) holder.binding).loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPreviewLoadError(Exception e) {

    }

    @Override
    public void onImageLoadError(Exception e) {
        ((GoodsPicBinding) holder.binding).loadingView.setVisibility(View.GONE);
        ((GoodsPicBinding) holder.binding).imageView.setImage(ImageSource.resource(R.mipmap.icon_big_empty));
    }

    @Override
    public void onTileLoadError(Exception e) {

    }

    @Override
    public void onPreviewReleased() {

    }
}
