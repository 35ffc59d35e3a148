/*
 * Gives NftCertificateActivity its certificate screen: a top bar, a zoomable PhotoView for the
 * certificate with arrow images, a bottom sheet holding a list and the name, id and download
 * texts, and an included empty view. The constructor stores references only and performs no
 * lookups, so every view must already be found by the caller.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.photoview.PhotoView;

/**
 * View binding of activity_nft_certificate (NftCertificateActivity). emptyView is the included
 * empty view's binding.
 */
public final class NftCertificateBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * emptyView is typed BannerImageLoader, not View. Reach the empty layout's children and its
     * root through that binding's own fields rather than treating this field as a view.
     */
    public final BannerImageLoader emptyView;
    public final ImageView ivArrow;
    public final ImageView ivBack;
    public final ImageView ivLift;
    public final ImageView ivRight;
    public final LinearLayout layoutBottomSheet;
    public final ConstraintLayout layoutTop;
    public final PhotoView photoView;
    public final RecyclerView recyclerView;
    public final TextView tvDownloadCertificate;
    public final MediumBoldTextView tvGoodsName;
    public final TextView tvId;
    public final TextView tvTitle;

    /**
     * Four ImageView parameters sit in a row (ivArrow, ivBack, ivLift, ivRight), and the text
     * views at the end share types too, so an order mistake at the call site compiles silently.
     */
    public NftCertificateBinding(LinearLayout root, BannerImageLoader emptyView, ImageView ivArrow,
            ImageView ivBack, ImageView ivLift, ImageView ivRight, LinearLayout layoutBottomSheet,
            ConstraintLayout layoutTop, PhotoView photoView, RecyclerView recyclerView,
            TextView tvDownloadCertificate, MediumBoldTextView tvGoodsName, TextView tvId, TextView tvTitle) {
        this.root = root;
        this.emptyView = emptyView;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivLift = ivLift;
        this.ivRight = ivRight;
        this.layoutBottomSheet = layoutBottomSheet;
        this.layoutTop = layoutTop;
        this.photoView = photoView;
        this.recyclerView = recyclerView;
        this.tvDownloadCertificate = tvDownloadCertificate;
        this.tvGoodsName = tvGoodsName;
        this.tvId = tvId;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
