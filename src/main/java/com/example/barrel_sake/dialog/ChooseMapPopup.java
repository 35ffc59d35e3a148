/*
 * A bottom popup for popup_choose_map. getViewBinding inflates the layout, checks that four child
 * views exist and builds a PopupChooseMapBinding. onCreate reads those views through mBinding and
 * gives the back icon and three text options a MapNavigationClickListener holding this popup.
 * Nothing in this class reads the address field; it is public state for callers and listeners.
 */
package com.example.barrel_sake.dialog;

import databinding.PopupChooseMapBinding;

import app.listeners.MapNavigationClickListener;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.MyBottomPopupView;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

public class ChooseMapPopup extends MyBottomPopupView<PopupChooseMapBinding> {

    public String address;

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_choose_map;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Each view gets its own code: 0 for back, then 1, 2 and 3 for tvGd, tvBd and tvTx in that
        // order.
        mBinding.ivBack.setOnClickListener(new MapNavigationClickListener(this, 0));
        mBinding.tvGd.setOnClickListener(new MapNavigationClickListener(this, 1));
        mBinding.tvBd.setOnClickListener(new MapNavigationClickListener(this, 2));
        mBinding.tvTx.setOnClickListener(new MapNavigationClickListener(this, 3));
    }

    public ChooseMapPopup(Context context) {
        super(context);
    }

    @Override
    public PopupChooseMapBinding getViewBinding() {
        // Inflated against bottomPopupContainer for layout parameters only; false keeps the view
        // unattached.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_map, bottomPopupContainer, false);
        // id tracks the current lookup, so the exception names the first missing view among
        // iv_back, tv_bd, tv_gd and tv_tx.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivBack != null) {
            id = R.id.tv_bd;
            MediumBoldTextView tvBd = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvBd != null) {
                id = R.id.tv_gd;
                MediumBoldTextView tvGd = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                if (tvGd != null) {
                    id = R.id.tv_tx;
                    MediumBoldTextView tvTx = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                    if (tvTx != null) {
                        // Arguments are in the order root, ivBack, tvBd, tvGd, tvTx, so tvBd comes
                        // before tvGd here. The root must be a BLLinearLayout.
                        return new PopupChooseMapBinding((BLLinearLayout) view, ivBack, tvBd, tvGd, tvTx);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {

    }
}
