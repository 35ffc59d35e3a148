/*
 * Lets the user pick up to nine receipt images into a photo grid and submit them for an order.
 * initViews reads the orderId and type extras, sets up the grid with a PhotoGridAdapter over
 * items, and hooks the back and upload buttons to UploadReceiptClickListener. openPicker fills the
 * grid through the gallery picker and routes its result through CallbackRouter. Each of the four
 * static submit methods sends uploadedImages, joined by CollectionUtils.join, to a different
 * endpoint and reports to UploadReceiptObserver with its own index from 0 to 3. The state they
 * share sits in public fields of the activity.
 */
package com.example.barrel_sake.mine;

import app.adapter.PhotoGridAdapter;
import app.layout.CallbackRouter;

import databinding.ActivityUploadPaymentReceiptBinding;
import app.databinding.ToolbarBinding;

import app.mine.UploadReceiptClickListener;
import app.mine.UploadReceiptHolder;
import app.mine.UploadReceiptObserver;

import http.ApiClient;

import views.ViewFinder;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.FullyGridLayoutManager;
import com.example.barrel_sake.widget.GlideEngine;
import com.example.barrel_sake.widget.ImageFileCompressEngine;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.noober.background.view.BLLinearLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class UploadPaymentReceiptActivity extends BaseActivity<ActivityUploadPaymentReceiptBinding> {

    /**
     * The adapter is created in initViews, and openPicker reads adapter.items, so the picker must
     * not be opened before initViews has run.
     */
    public PhotoGridAdapter adapter;
    public long orderId;
    public int submitType;
    /**
     * This is the backing list handed to PhotoGridAdapter in initViews; the grid shows its
     * entries.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Every submit method reads this list; when CollectionUtils.isEmpty reports it empty, the
     * "images" key is left out of the request entirely.
     */
    public final ArrayList uploadedImages = new ArrayList();
    public int uploadIndex = 0;
    public boolean uploadSucceeded = true;

    /**
     * The payment, refund and deposit submissions differ only in endpoint and observer index (0, 1
     * and 2). Each sends orderId, which is 0 when the activity was started without extras.
     * LoadingTransformer is built here with true, where the user-info refresh uses false.
     */
    public static void submitPayment(UploadPaymentReceiptActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList arrayList = activity.uploadedImages;
        // For example, with two image entries in uploadedImages, params holds "images" as their
        // joined value and "orderId" as a long.
        if (!CollectionUtils.isEmpty(arrayList)) {
            params.put("images", CollectionUtils.join(arrayList));
        }
        params.put("orderId", activity.orderId);
        ApiClient.indexService().paymentFirstReceipt(params).compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, true, 0)).subscribe(new UploadReceiptObserver(activity, activity, 0));
    }

    public static void submitRefund(UploadPaymentReceiptActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList arrayList = activity.uploadedImages;
        if (!CollectionUtils.isEmpty(arrayList)) {
            params.put("images", CollectionUtils.join(arrayList));
        }
        params.put("orderId", activity.orderId);
        ApiClient.indexService().paymentLastReceipt(params).compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, true, 0)).subscribe(new UploadReceiptObserver(activity, activity, 1));
    }

    public static void submitDeposit(UploadPaymentReceiptActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList arrayList = activity.uploadedImages;
        if (!CollectionUtils.isEmpty(arrayList)) {
            params.put("images", CollectionUtils.join(arrayList));
        }
        params.put("orderId", activity.orderId);
        ApiClient.indexService().storePaymentFirstReceipt(params).compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, true, 0)).subscribe(new UploadReceiptObserver(activity, activity, 2));
    }

    /**
     * Unlike the other three methods, this one sends no orderId and goes to userService rather
     * than indexService, with observer index 3.
     */
    public static void submitOther(UploadPaymentReceiptActivity activity) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList arrayList = activity.uploadedImages;
        if (!CollectionUtils.isEmpty(arrayList)) {
            params.put("images", CollectionUtils.join(arrayList));
        }
        ApiClient.userService().paymentReceipt(params).compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY)).compose(activity.threadTransformer).compose(new LoadingTransformer(activity, true, 0)).subscribe(new UploadReceiptObserver(activity, activity, 3));
    }

    /**
     * The picker compresses the chosen images with ImageFileCompressEngine, loads them through the
     * Glide engine, and hands the result to CallbackRouter created with 12.
     */
    public static void openPicker(UploadPaymentReceiptActivity activity) {
        // The selection cap of 9 matches adapter.maxCount. Passing the adapter's current
        // items makes the photos already in the grid show as selected in the gallery.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(2).setCompressEngine(new ImageFileCompressEngine()).setMaxSelectNum(9).setSelectedData(activity.adapter.items).setLanguage(0).forResult(new CallbackRouter(activity, 12));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // The root is cast to BLLinearLayout when the binding is built, so the layout root must be
        // that type.
        View inflate = inflater.inflate(R.layout.activity_upload_payment_receipt, (ViewGroup) null, false);
        // As in the other bindings, i tracks the current lookup, so the exception names the first
        // missing view; for example, it names R.id.recycler_view if the list is absent.
        int i = R.id.layout_toolbar;
        View u = ViewFinder.findChildViewById(i, inflate);
        if (u != null) {
            ToolbarBinding bind = ToolbarBinding.bind(u);
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
            if (recyclerView != null) {
                i = R.id.tv_upload;
                MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                if (mediumBoldTextView != null) {
                    return new ActivityUploadPaymentReceiptBinding((BLLinearLayout) inflate, bind, recyclerView, mediumBoldTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initViews() {
        ((TextView) this.binding.toolbar.taskJob).setText("上传支付凭证");
        ((ImageView) this.binding.toolbar.ivBack).setOnClickListener(new UploadReceiptClickListener(this, 0));
        // getExtras returns null when the launching intent carried no extras, so the null check is
        // needed before reading the values.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // When there are no extras, orderId and submitType both stay 0.
            this.orderId = extras.getLong("orderId");
            this.submitType = extras.getInt("type");
        }
        // The layout manager is set before the adapter, so the RecyclerView can lay out items as
        // soon as the adapter supplies them.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3, 1, false);
        this.binding.recyclerView.setLayoutManager(fullyGridLayoutManager);
        // The cast assumes the RecyclerView's animator is a SimpleItemAnimator. The step is skipped when no
        // animator is set.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) this.binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // Turning off change animations stops the cross-fade RecyclerView plays when an item
            // is rebound through notifyItemChanged, which would otherwise make a thumbnail
            // flicker.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(this, this.items);
        this.adapter = photoGridAdapter;
        // This value must stay equal to setMaxSelectNum(9) in openPicker. Otherwise the gallery
        // and the grid would allow different numbers of photos.
        photoGridAdapter.maxCount = 9;
        this.binding.recyclerView.setAdapter(photoGridAdapter);
        // The listener is assigned during initViews, so it is in place before the user can touch
        // the grid.
        this.adapter.listener = new UploadReceiptHolder(this);
        // Index 1 tells this listener apart from the back-button listener built with 0.
        this.binding.tvUpload.setOnClickListener(new UploadReceiptClickListener(this, 1));
    }
}
