/*
 * Builds the certificate screen for one order. createBinding inflates the activity layout and
 * checks every required view. initViews wires the buttons, the bottom sheet and the certificate
 * grid, then requests the account-book detail for the order_id extra, with the response going to
 * ResultObserver. showCertificate then refreshes the arrows, token number, large image and pdfUrl
 * for one certificate, and it can only run after initViews has created the adapter it reads.
 */
package com.example.barrel_sake.wallet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.BannerImageLoader;
import app.databinding.NftCertificateBinding;

import app.files.ColorResolver;

import app.goods.detail.ResultObserver;

import tasks.ContinueStoreObserver;

import app.wallet.handlers.NftSheetCallback;
import app.wallet.handlers.AdapterCallback;
import app.wallet.handlers.NftCertificateClickListener;

import views.ViewFinder;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.NFTCertificateModel;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.photoview.PhotoView;
import com.noober.background.view.BLView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

import app.adapter.NftOrPaymentAdapter;

import http.ApiClient;

import callback.CloseClickListener;

/**
 * Shows the certificates of one order in a two-column grid under a bottom sheet, with arrows to
 * step through them. The adapter and pdfUrl are public because showCertificate is static and works
 * through the activity instance.
 */
public class NftCertificateActivity extends BaseActivity<NftCertificateBinding> {

    /**
     * Null until initViews creates it. Its selectedPosition and item count decide the arrow state
     * in showCertificate.
     */
    public NftOrPaymentAdapter adapter;
    /**
     * Replaced on each showCertificate call, so it holds the PDF address of the certificate shown
     * last, and it is null before the first call.
     */
    public String pdfUrl;


    /**
     * Uses the same labeled-block pattern as the list row. Each id is set before its search, so a
     * break leaves the missing ID for the exception message after the block.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_nft_certificate, null, false);
        int id;
        missingId:
        {
            id = R.id.empty_view;
            View emptyView = ViewFinder.findChildViewById(id, view);
            if (emptyView == null) break missingId;
            // The empty_view child is wrapped by BannerImageLoader.bind and passed to the screen
            // binding as that object, not as a plain View.
            BannerImageLoader emptyViewBinding = BannerImageLoader.bind(emptyView);
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewFinder.findChildViewById(id, view);
            if (ivArrow == null) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = ViewFinder.findChildViewById(id, view);
            if (ivBack == null) break missingId;
            id = R.id.iv_bg;
            ImageView ivBg = ViewFinder.findChildViewById(id, view);
            if (ivBg == null) break missingId;
            id = R.id.iv_lift;
            ImageView ivLift = ViewFinder.findChildViewById(id, view);
            if (ivLift == null) break missingId;
            id = R.id.iv_right;
            ImageView ivRight = ViewFinder.findChildViewById(id, view);
            if (ivRight == null) break missingId;
            id = R.id.layout_bottom_sheet;
            LinearLayout layoutBottomSheet = ViewFinder.findChildViewById(id, view);
            if (layoutBottomSheet == null) break missingId;
            id = R.id.layout_toolbar;
            ConstraintLayout layoutToolbar = ViewFinder.findChildViewById(id, view);
            if (layoutToolbar == null) break missingId;
            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewFinder.findChildViewById(id, view);
            if (layoutTop == null) break missingId;
            id = R.id.photo_view;
            PhotoView photoView = ViewFinder.findChildViewById(id, view);
            if (photoView == null) break missingId;
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewFinder.findChildViewById(id, view);
            if (recyclerView == null) break missingId;
            id = R.id.tv_download_certificate;
            TextView tvDownloadCertificate = ViewFinder.findChildViewById(id, view);
            if (tvDownloadCertificate == null) break missingId;
            id = R.id.tv_goods_name;
            MediumBoldTextView tvGoodsName = ViewFinder.findChildViewById(id, view);
            if (tvGoodsName == null) break missingId;
            id = R.id.tv_id;
            TextView tvId = ViewFinder.findChildViewById(id, view);
            if (tvId == null) break missingId;
            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findChildViewById(id, view);
            if (tvTitle == null) break missingId;
            id = R.id.view_bg;
            BLView viewBg = ViewFinder.findChildViewById(id, view);
            if (viewBg == null) break missingId;
            id = R.id.view_line;
            View viewLine = ViewFinder.findChildViewById(id, view);
            if (viewLine == null) break missingId;
            id = R.id.view_spase;
            View viewSpace = ViewFinder.findChildViewById(id, view);
            if (viewSpace == null) break missingId;
            // Reached only when all lookups succeeded. The root is cast to LinearLayout, so the
            // layout's root must be one.
            return new NftCertificateBinding((LinearLayout) view, emptyViewBinding, ivArrow, ivBack, ivLift, ivRight,
                    layoutBottomSheet, layoutTop, photoView, recyclerView, tvDownloadCertificate, tvGoodsName, tvId,
                    tvTitle);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        setStatusBar(false,false);
        // One listener class serves all four buttons. The second argument, 0 for back, 1 for
        // download, 2 for left and 3 for right, tells them apart.
        binding.ivBack.setOnClickListener(new NftCertificateClickListener(this,0));
        binding.tvDownloadCertificate.setOnClickListener(new NftCertificateClickListener(this,1));
        binding.ivLift.setOnClickListener(new NftCertificateClickListener(this,2));
        binding.ivRight.setOnClickListener(new NftCertificateClickListener(this,3));

        View bottomSheet = binding.layoutBottomSheet;
        // the bottom sheet must be a CoordinatorLayout child carrying a BottomSheetBehavior
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior layoutBehavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(layoutBehavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior behavior = (BottomSheetBehavior) layoutBehavior;
        // post queues the task on the view's message queue, so it runs after initViews returns,
        // normally once the view is attached and laid out. It receives the behavior found above.
        binding.layoutTop.post(new ContinueStoreObserver(1, this, behavior));

        binding.ivArrow.setOnClickListener(new CloseClickListener(behavior, 3));

        NftSheetCallback sheetCallback = new NftSheetCallback(this,behavior);
        // addBottomSheetCallback adds to any callbacks already registered, so this one is called
        // on every state change and slide of this sheet.
        behavior.addBottomSheetCallback(sheetCallback);

        // Two columns. The divider gets 10 and a transparent colour, so it spaces items without
        // drawing a visible line.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new RecycleViewItemDivider(this, 10, R.color.transparent));
        adapter = new NftOrPaymentAdapter(0);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(true);
        adapter.onItemClickListener = new AdapterCallback(this,0);

        // Without extras no request is made and the grid stays empty. Bundle.getLong returns 0
        // when order_id is absent, so extras without that key send orderId 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            long orderId = bundle.getLong("order_id");
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            // bindUntilEvent with DESTROY ends the subscription when the activity is destroyed, so
            // a late response is not delivered to a finished screen. threadTransformer and
            // LoadingTransformer wrap the call, and ResultObserver receives the result along with
            // this activity.
            ApiClient.indexService().getAccountBookDetail(map).compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY)).compose(threadTransformer).compose(new LoadingTransformer(this, false, 0)).subscribe(new ResultObserver(this, this));
        }

    }

    public static final int initialPosition = 0;

    /**
     * Needs initViews to have run, since it dereferences activity.adapter and activity.binding.
     * The two arrow checks are independent: with 3 items and selectedPosition 2, the left arrow is
     * active and the right one is greyed and unclickable. With one item, position 0 is both first
     * and last, so both arrows are greyed.
     */
    public static void showCertificate(NftCertificateActivity activity, NFTCertificateModel data) {

        if (activity.adapter.selectedPosition == 0) {
            // The SRC_IN filter tints the whole icon with the hint colour, which marks it inactive
            // together with setClickable(false).
            activity.binding.ivLift.setColorFilter(ColorResolver.getColor(activity, R.color.text_hint_color), PorterDuff.Mode.SRC_IN);
            activity.binding.ivLift.setClickable(false);
        } else {
            activity.binding.ivLift.setColorFilter(ColorResolver.getColor(activity, R.color.text_color), PorterDuff.Mode.SRC_IN);
            activity.binding.ivLift.setClickable(true);
        }
        if (activity.adapter.selectedPosition == activity.adapter.getItemCount() - 1) {
            activity.binding.ivRight.setColorFilter(ColorResolver.getColor(activity, R.color.text_hint_color), PorterDuff.Mode.SRC_IN);
            activity.binding.ivRight.setClickable(false);
        } else {
            activity.binding.ivRight.setColorFilter(ColorResolver.getColor(activity, R.color.text_color), PorterDuff.Mode.SRC_IN);
            activity.binding.ivRight.setClickable(true);
        }


        // Title and ID both show the token ID after "# ", so token 12 appears as # 12 in each.
        activity.binding.tvTitle.setText("# " + data.getTokenIdZj());
        activity.binding.tvId.setText("# " + data.getTokenIdZj());

        // Glide.with(activity) ties the load to the activity's lifecycle. SIZE_ORIGINAL loads the
        // full-resolution image rather than one sized to the view, which keeps detail for zooming
        // in the PhotoView. RESOURCE caches only the decoded result on disk, and the same icon
        // shows while loading and on failure.
        Glide.with(activity)
                .load(data.getImgUrlZj())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .placeholder(R.mipmap.icon_big_empty)
                .error(R.mipmap.icon_big_empty)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(activity.binding.photoView);

        activity.pdfUrl = data.getPdfUrlZj();

    }
}
