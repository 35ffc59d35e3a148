/*
 * Shows a small bubble popup attached to another view, offering two options. onCreate styles the
 * bubble with a white background and a shadow and arrow sized in dp. It marks one option selected
 * according to selectedType and gives each option a click listener built with this popup and index
 * 0 or 1.
 */
package com.example.barrel_sake.dialog;

import app.layout.CallbackRouter;

import app.listeners.TransferPriceClickListener;

import views.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.files.ColorResolver;

import com.example.barrel_sake.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.noober.background.view.BLTextView;

public class TransferPricePopup extends BubbleAttachPopupView {

    public CallbackRouter contentBinding;
    /**
     * 1 selects the first option and 2 the second; any other value, including the default 0,
     * leaves both unselected. It is read once in onCreate, so it must be set before the popup is
     * created.
     */
    public int selectedType;

    public TransferPricePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_transfer_price;
    }

    @Override
    public final void onCreate() {
        // The bubble's look is set before the content views are looked up. dp2px converts
        // density-independent sizes; for example, the 6dp shadow becomes 18px on a 3x screen.
        setBubbleBgColor(ColorResolver.getColor(getContext(), R.color.white));
        Context context = getContext();
        setBubbleShadowSize(XPopupUtils.dp2px(context, 6f));
        setBubbleShadowColor(ColorResolver.getColor(getContext(), R.color.pop_shadow_color));
        setArrowWidth(XPopupUtils.dp2px(context, 8F));
        setArrowHeight(XPopupUtils.dp2px(context, 9F));
        setArrowRadius(XPopupUtils.dp2px(context, 7F));

        View popupImplView = getPopupImplView();
        int id = R.id.tv_one;
        BLTextView tvOne = (BLTextView) ViewFinder.findChildViewById(id, popupImplView);
        if (tvOne != null) {
            id = R.id.tv_two;
            BLTextView tvTwo = (BLTextView) ViewFinder.findChildViewById(id, popupImplView);
            if (tvTwo != null) {
                LinearLayout container = (LinearLayout) popupImplView;
                tvOne.setSelected(selectedType == 1);
                tvTwo.setSelected(selectedType == 2);
                tvOne.setOnClickListener(new TransferPriceClickListener(this, 0));
                tvTwo.setOnClickListener(new TransferPriceClickListener(this, 1));
                return;
            }
        }
        // Reached only if tv_one or tv_two is absent; id names the one that failed.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
