/*
 * A bottom popup on popup_apply_after_sale. onCreate looks up three required child views, wraps
 * them with the root view in a DetectionDataBinding, and hands this popup to listeners on the back
 * icon, the text input and the action button. Nothing in this class reads the callback field; it
 * is public for callers and listeners.
 */
package com.example.barrel_sake.dialog;

import app.listeners.ApplyAfterSaleClickListener;
import app.listeners.StringCallback;
import app.listeners.TextInputWatcher;

import views.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.barrel_sake.R;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;

import app.detection.DetectionDataBinding;

public class ApplyAfterSalePopup extends BottomPopupView {

    public StringCallback callback;

    public DetectionDataBinding binding;

    public ApplyAfterSalePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_apply_after_sale;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // id is updated before each lookup, so a missing view is reported by its own id. Lookups
        // run in the order et_problem, iv_back, tv_apply_after_sales and stop at the first miss.
        View popupImplView = getPopupImplView();
        int id = R.id.et_problem;
        BLEditText etProblem = (BLEditText) ViewFinder.findChildViewById(id, popupImplView);
        if (etProblem != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, popupImplView);
            if (ivBack != null) {
                id = R.id.tv_apply_after_sales;
                MediumBoldTextView tvApplyAfterSales = (MediumBoldTextView) ViewFinder.findChildViewById(id, popupImplView);
                if (tvApplyAfterSales != null) {
                    // The root view must be a BLLinearLayout or this cast fails; the value 3 is
                    // passed to the binding unchanged.
                    binding = new DetectionDataBinding((BLLinearLayout) popupImplView, etProblem, ivBack, tvApplyAfterSales, 3);
                    // The same listener class is reused, with code 0 for the back icon and code 1
                    // for the action button; the text watcher also gets code 0.
                    ivBack.setOnClickListener(new ApplyAfterSaleClickListener(this, 0));
                    ((BLEditText) binding.inputView).addTextChangedListener(new TextInputWatcher(this, 0));
                    ((MediumBoldTextView) binding.actionView).setOnClickListener(new ApplyAfterSaleClickListener(this, 1));
                    return;
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing id into a
        // readable resource name for the message.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {

    }
}
