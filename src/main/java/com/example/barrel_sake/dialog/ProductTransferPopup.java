/*
 * Shows a bottom sheet for transferring a bought product. It fills in the goods image, name,
 * price, bought quantity, unit price and fee rate, then takes a quantity and, depending on
 * transferMode, either the fixed unit price or a typed price. onCreate has to run first, because
 * it builds binding and every later step reads it. The text watchers and click listeners are each
 * handed this popup. updateTransferAmount reads binding and transferMode to recompute the shown
 * handling fee and to enable or disable the editText view, and onDismiss also closes any popup
 * held in confirmPopup.
 */
package com.example.barrel_sake.dialog;

import app.databinding.SearchTransitionController;

import app.listeners.ProductTransferClickListener;
import app.listeners.OpenTransferPricePopupListener;
import app.listeners.TransferConfirmListener;
import app.listeners.TextInputWatcher;
import app.listeners.KeyboardLayoutListener;

import views.ViewFinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The constructor values stay fixed for the popup's life; only the public non-final fields
 * transferMode, textWatcher, binding and confirmPopup can change after construction.
 */
public class ProductTransferPopup extends BottomPopupView {
    public static final int MODE_NONE = 0;
    /**
     * updateTransferAmount reads this on every call, so a change takes effect at the next
     * recompute; any value other than 1, including MODE_NONE, makes it read the typed price.
     */
    public int transferMode = 1; // 1: use the unit price, otherwise the entered price
    public TransferConfirmListener textWatcher;
    public final String imageUrl;
    public final String goodsName;
    public final String goodsPrice;
    public final long buyNum;
    public final String unitPrice;
    public SearchTransitionController binding;
    /**
     * A percentage written as a string. updateTransferAmount divides the product by 100, so "0.6"
     * means 0.6%. It must parse as a BigDecimal, otherwise the fee falls back to ¥0.
     */
    public final String handeFeeRate;
    /**
     * An optional second popup that onDismiss closes if it is still showing; it may be null.
     */
    public BasePopupView confirmPopup;

    /**
     * Only stores display values; no views exist yet, so nothing is shown until onCreate binds
     * them.
     */
    public ProductTransferPopup(Context context, String image, String name, String price, long buyNum, String unitPrice, String fee) {
        super(context);
        this.imageUrl = image;
        this.goodsName = name;
        this.goodsPrice = price;
        this.buyNum = buyNum;
        this.unitPrice = unitPrice;
        this.handeFeeRate = fee;
    }

    /**
     * Both transfer inputs get a TextInputWatcher built with this popup and the same selector 2.
     */
    private void setTextWatcher(EditText view) {
        view.addTextChangedListener(new TextInputWatcher(this, 2));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_product_transfer;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View popupImplView = getPopupImplView();
        // Each required view is looked up in turn; the first missing one is reported below.
        int id = R.id.et_transfer_num;
        BLEditText etTransferNum = (BLEditText) ViewFinder.findChildViewById(id, popupImplView);
        if (etTransferNum != null) {
            id = R.id.et_transfer_price;
            BLEditText etTransferPrice = (BLEditText) ViewFinder.findChildViewById(id, popupImplView);
            if (etTransferPrice != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, popupImplView);
                if (ivBack != null) {
                    id = R.id.iv_goods_pic;
                    RoundedImageView ivGoodsPic = (RoundedImageView) ViewFinder.findChildViewById(id, popupImplView);
                    if (ivGoodsPic != null) {
                        id = R.id.layout_hande_fee;
                        // This layout is only checked for presence; it is not passed into the
                        // binding.
                        if ((BLLinearLayout) ViewFinder.findChildViewById(id, popupImplView) != null) {
                            id = R.id.layout_price_select;
                            BLLinearLayout layoutPriceSelect = (BLLinearLayout) ViewFinder.findChildViewById(id, popupImplView);
                            if (layoutPriceSelect != null) {
                                id = R.id.tv_all_transfer;
                                BLTextView tvAllTransfer = (BLTextView) ViewFinder.findChildViewById(id, popupImplView);
                                if (tvAllTransfer != null) {
                                    id = R.id.tv_buy_num;
                                    MediumBoldTextView tvBuyNum = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
                                    if (tvBuyNum != null) {
                                        id = R.id.tv_buy_unit_price;
                                        MediumBoldTextView tvBuyUnitPrice = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
                                        if (tvBuyUnitPrice != null) {
                                            id = R.id.tv_confirm_transfer;
                                            BLTextView tvConfirmTransfer = (BLTextView) ViewFinder.findChildViewById(id, popupImplView);
                                            if (tvConfirmTransfer != null) {
                                                id = R.id.tv_hande_fee;
                                                MediumBoldTextView tvHandeFee = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
                                                if (tvHandeFee != null) {
                                                    id = R.id.tv_hande_fee_tips;
                                                    TextView tvHandeFeeTips = (TextView) ViewFinder.findChildViewById(id, popupImplView);
                                                    if (tvHandeFeeTips != null) {
                                                        id = R.id.tv_order_info;
                                                        MediumBoldTextView tvOrderInfo = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
                                                        if (tvOrderInfo != null) {
                                                            id = R.id.tv_price_select;
                                                            BLTextView tvPriceSelect = (BLTextView) ViewFinder.findChildViewById(id, popupImplView);
                                                            if (tvPriceSelect != null) {
                                                                id = R.id.tv_transfer_price;
                                                                MediumBoldTextView tvTransferPrice = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
                                                                if (tvTransferPrice != null) {
                                                                    // The binding gets the root cast to BLLinearLayout
                                                                    // plus every looked-up view except the fee layout.
                                                                    // All later code reaches views only through its
                                                                    // fields.
                                                                    binding = new SearchTransitionController((BLLinearLayout) popupImplView,
                                                                            etTransferNum, etTransferPrice, ivBack, ivGoodsPic,
                                                                            layoutPriceSelect, tvAllTransfer, tvBuyNum, tvBuyUnitPrice,
                                                                            tvConfirmTransfer, tvHandeFee, tvHandeFeeTips, tvOrderInfo,
                                                                            tvPriceSelect, tvTransferPrice);
                                                                    // The image loads at its original size, with the
                                                                    // same empty icon as placeholder and error image.
                                                                    // DiskCacheStrategy.RESOURCE writes the decoded
                                                                    // result to the disk cache, not the source data.
                                                                    Glide.with(getContext()).load(imageUrl)
                                                                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                                                            .placeholder(R.mipmap.icon_medium_empty)
                                                                            .error(R.mipmap.icon_medium_empty)
                                                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                                            .into((RoundedImageView) binding.toolbar);
                                                                    ((MediumBoldTextView) binding.currentAnimator).setText(goodsName);
                                                                    ((MediumBoldTextView) binding.touchObserverLayout).setText("¥" + goodsPrice);
                                                                    ((MediumBoldTextView) binding.actionView).setText(String.valueOf(buyNum));
                                                                    ((MediumBoldTextView) binding.searchBar).setText("¥" + unitPrice);
                                                                    // The label is the fee string resource followed by
                                                                    // the raw rate and a percent sign; for example, rate
                                                                    // "0.6" gives the resource text then "0.6%".
                                                                    binding.titleText.setText(CollectionUtils.getString(getContext(), R.string.hande_fee) + handeFeeRate + "%");
                                                                    ((MediumBoldTextView) binding.transitionState).setText("¥0");

                                                                    // The keyboard listener is registered on the
                                                                    // activity window's root view, so it sees layout
                                                                    // passes of the whole window, not just this popup.
                                                                    final View decorView = getActivity().getWindow().getDecorView();
                                                                    final View rootView = decorView.getRootView();
                                                                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView));
                                                                    setTextWatcher((BLEditText) binding.clippableLayout);
                                                                    setTextWatcher((BLEditText) binding.frameContainer);

                                                                    ((ImageView) binding.anchorView).setOnClickListener(new ProductTransferClickListener(this, 0));
                                                                    ((BLTextView) binding.actionToolbar).setOnClickListener(new ProductTransferClickListener(this, 1));
                                                                    ((BLLinearLayout) binding.container).setOnClickListener(new OpenTransferPricePopupListener(this));
                                                                    ((BLTextView) binding.editText).setOnClickListener(new ProductTransferClickListener(this, 2));
                                                                    // Returning here skips the exception, which is
                                                                    // reached only when one of the lookups returned
                                                                    // null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Recomputes the handling fee from quantity, price and fee rate and toggles the confirm button.
    public static void updateTransferAmount(ProductTransferPopup popup) {
        // The quantity always comes from the quantity input. Trimming means an entry of only
        // spaces counts as empty.
        final String num = ((BLEditText) popup.binding.clippableLayout).getText().toString().trim();
        // transferMode 1 takes the fixed unitPrice. Any other mode uses the trimmed typed price,
        // so an empty price field leads to the ¥0 branch.
        final String price = popup.transferMode == 1 ? popup.unitPrice : ((BLEditText) popup.binding.frameContainer).getText().toString().trim();
        if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(price)) {
            BigDecimal handeFee;
            try {
                // Fee = quantity × price × rate / 100, cut to two decimals with RoundingMode.DOWN.
                // For example, quantity 3, price 12.50 and rate 0.6 give 22.500, and 22.500 / 100
                // = 0.225, which is truncated to 0.22.
                handeFee = new BigDecimal(num).multiply(new BigDecimal(price)).multiply(new BigDecimal(popup.handeFeeRate))
                        .divide(new BigDecimal("100"), 2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                ((MediumBoldTextView) popup.binding.transitionState).setText("¥0");
                ((BLTextView) popup.binding.editText).setEnabled(false);
                // Any input, including the fee rate, that BigDecimal cannot parse (for example
                // "abc") shows ¥0 and disables the editText view. The return skips the enable rule
                // at the end.
                return;
            }
            // A zero result becomes BigDecimal.ZERO so it prints as 0. Other values drop trailing
            // zeros: 1.00 shows as ¥1 and 0.50 as ¥0.5, and toPlainString keeps 100.00 as 100
            // rather than 1E+2.
            BigDecimal handeFeeValue = handeFee.signum() == 0 ? BigDecimal.ZERO : handeFee.stripTrailingZeros();
            ((MediumBoldTextView) popup.binding.transitionState).setText("¥" + handeFeeValue.toPlainString());
        } else {
            ((MediumBoldTextView) popup.binding.transitionState).setText("¥0");
        }
        ((BLTextView) popup.binding.editText).setEnabled(TextUtils.isEmpty(num) || TextUtils.isEmpty(price) ? false : true);

    }

    @Override
    public final void onDismiss() {
        // A still-showing confirmPopup is closed before the base dismissal, so it does not stay on
        // screen after this sheet goes.
        if (confirmPopup != null && confirmPopup.isShow()) {
            confirmPopup.dismiss();
        }
        super.onDismiss();
    }
}
