/*
 * Shows a bottom sheet for editing a transfer price. onCreate binds the price input, back and
 * confirm views and pre-fills the input with the price given at construction. It then puts the
 * cursor after that text and attaches a text watcher and two click listeners, each built with this
 * popup.
 */
package com.example.barrel_sake.dialog;

import app.listeners.TransferEditClickListener;
import app.listeners.TextInputWatcher;

import views.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.barrel_sake.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.detection.DetectionDataBinding;
import app.goods.detail.OrderPaymentAction;

public class TransferEditPopup extends BottomPopupView {
    public final String initialText;
    public DetectionDataBinding binding;
    public OrderPaymentAction textWatcher;

    public TransferEditPopup(Context context, String price) {
        super(context);
        initialText = price;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_transfer_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        View popupImplView = getPopupImplView();
        // Each required view is looked up in turn; the first missing one is reported below.
        int id = R.id.et_price;
        // id follows the last lookup tried, so the exception below can name the view that failed.
        BLEditText etPrice = (BLEditText) ViewFinder.findChildViewById(id, popupImplView);
        if (etPrice != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, popupImplView);
            if (ivBack != null) {
                id = R.id.tv_confirm;
                BLTextView tvConfirm = (BLTextView) ViewFinder.findChildViewById(id, popupImplView);
                if (tvConfirm != null) {
                    binding = new DetectionDataBinding((BLLinearLayout) popupImplView, etPrice, ivBack, tvConfirm, 4);
                    ivBack.setOnClickListener(new TransferEditClickListener(this, 0));
                    ((BLEditText) binding.inputView).addTextChangedListener(new TextInputWatcher(this, 3));
                    ((BLEditText) binding.inputView).setText(initialText);
                    // The watcher was attached before setText, so it also sees the initial price.
                    // The selection then moves the cursor to the end of the pre-filled text; for
                    // example, with "9.99" the cursor lands after the fourth character.
                    BLEditText inputView = (BLEditText) binding.inputView;
                    inputView.setSelection(inputView.getText().length());
                    ((BLTextView) binding.actionView).setOnClickListener(new TransferEditClickListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when a lookup fails; id is the view that was not found.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing is released here on dismissal.
     */
    @Override
    public final void onDismiss() {

    }
}
