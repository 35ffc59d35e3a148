/*
 * A bottom popup offering two options whose current choice is an int stored under NetworkState in
 * the SEAL_BRIGADE shared preferences. getViewBinding inflates the layout and checks that three
 * views exist. onCreate reads the stored value to mark the matching option as selected, then gives
 * the back icon and both options a NetworkSwitchClickListener holding this popup. Nothing in this
 * class writes the preference.
 */
package com.example.barrel_sake.dialog;

import databinding.PopupChooseNetworkBinding;

import app.listeners.NetworkSwitchClickListener;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.MyBottomPopupView;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

public class ChooseNetworkPopup extends MyBottomPopupView<PopupChooseNetworkBinding> {

    public ChooseNetworkPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_choose_network;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // A missing key reads as 0, so tvDebug starts selected. A stored value other than 0 or 1
        // leaves neither option selected.
        int mNetworkState = getContext().getSharedPreferences(
                "SEAL_BRIGADE", Context.MODE_PRIVATE).getInt("NetworkState", 0);
        mBinding.tvDebug.setSelected(mNetworkState == 0);
        mBinding.tvRelease.setSelected(mNetworkState == 1);
        // Codes are 0 for back, 1 for tvDebug and 2 for tvRelease.
        mBinding.ivBack.setOnClickListener(new NetworkSwitchClickListener(this, 0));
        mBinding.tvDebug.setOnClickListener(new NetworkSwitchClickListener(this, 1));
        mBinding.tvRelease.setOnClickListener(new NetworkSwitchClickListener(this, 2));
    }

    @Override
    public PopupChooseNetworkBinding getViewBinding() {
        // Inflated against bottomPopupContainer only for layout parameters; the view is not
        // attached.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_network, bottomPopupContainer, false);
        // id tracks the current lookup, so the exception names the first missing view among
        // iv_back, tv_debug and tv_release.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivBack != null) {
            id = R.id.tv_debug;
            MediumBoldTextView tvDebug = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvDebug != null) {
                id = R.id.tv_release;
                MediumBoldTextView tvRelease = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                if (tvRelease != null) {
                    return new PopupChooseNetworkBinding((BLLinearLayout) view, ivBack, tvDebug, tvRelease);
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
