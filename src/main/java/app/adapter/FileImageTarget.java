/*
 * A Glide target that receives the downloaded image as a File and shows it in the holder's
 * SubsamplingScaleImageView, decoded from the file's URI. When the load fails or is cleared, it
 * shows icon_big_empty instead.
 */
package app.adapter;

import app.databinding.GoodsPicBinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.example.barrel_sake.R;
import com.example.common.base.BindingViewHolder;

import java.io.File;

public final class FileImageTarget extends CustomTarget {

    public final BindingViewHolder holder;


    public FileImageTarget(BindingViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Glide calls this when the request is cleared, so a recycled row does not keep showing the
     * previous picture.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        ((GoodsPicBinding) holder.binding).imageView.setImage(ImageSource.resource(R.mipmap.icon_big_empty));
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast holds because GoodsPicAdapter requests asFile(); any other resource type would
        // throw ClassCastException here.
        File file = (File) resource;
        ((GoodsPicBinding) holder.binding).imageView.setImage(ImageSource.uri(Uri.fromFile(file.getAbsoluteFile())));
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ((GoodsPicBinding) holder.binding).imageView.setImage(ImageSource.resource(R.mipmap.icon_big_empty));
    }
}
