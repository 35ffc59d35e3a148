/*
 * Shows one contract row with a name and three tappable text actions, and sets the invoice
 * action's label and color from the receipt state. The constructor inflates the row and binds it
 * through bindItem, which checks the required child views in order and throws naming the first one
 * missing. bindTo gives download, look-over and open each an ElectronicContractClickListener with
 * the codes 0, 1 and 2; the activity's onItemClick tells these taps apart by view id.
 */
package com.example.barrel_sake.order;

import app.databinding.ElectronicContractItemBinding;

import app.files.ColorResolver;

import app.buyorder.ElectronicContractClickListener;

import views.ViewFinder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ContractModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.noober.background.view.BLConstraintLayout;

public class ElectronicContractViewHolder extends BaseViewHolder<ContractModel, ElectronicContractItemBinding> {
    public ElectronicContractViewHolder(Context context, ViewGroup parent) {
        super(context, ElectronicContractViewHolder.bindItem(LayoutInflater.from(context).inflate(R.layout.item_electronic_contract, parent, false)));
    }

    @Override
    public void bindTo(final int position, final ContractModel model, MultiTypeAdapter adapter) {
        // Receipt state 1 is the only state that gets an underline and the highlight color; every
        // other state gets the hint color. Example: state 3 takes the else branch and shows "已开票"
        // in the hint color.
        if (model.getReceiptStateZj() == 1) {
            // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces the whole flag set with this
            // one flag rather than adding it.
            mBinding.open.getPaint().setFlags(8);
            mBinding.open.setTextColor(Color.parseColor("#FF3C00"));
        } else {
            mBinding.open.setTextColor(ColorResolver.getColor(mContext, R.color.text_hint_color));
        }
        // State 2 shows "已申请" and state 3 shows "已开票"; every other value, including 1, shows "开票".
        mBinding.open.setText(model.getReceiptStateZj() == 2 ? "已申请" : model.getReceiptStateZj() == 3 ? "已开票" : "开票");
        // Download and look-over are underlined on every bind, whatever the state.
        mBinding.download.getPaint().setFlags(8);
        mBinding.lookOver.getPaint().setFlags(8);
        mBinding.name.setText(model.getNameZj());
        // New listeners are created on every bind, so a recycled holder always points at its
        // current position.
        mBinding.download.setOnClickListener(new ElectronicContractClickListener(this, 0));
        mBinding.lookOver.setOnClickListener(new ElectronicContractClickListener(this, 1));
        mBinding.open.setOnClickListener(new ElectronicContractClickListener(this, 2));
    }

    private static ElectronicContractItemBinding bindItem(View rootView) {
        // id is updated before each lookup, so the exception below names whichever view was
        // missing.
        int id = R.id.layout_address;
        BLConstraintLayout layoutAddress = (BLConstraintLayout) ViewFinder.findChildViewById(id, rootView);
        if (layoutAddress != null) {
            id = R.id.tv_download;
            TextView tvDownload = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvDownload != null) {
                id = R.id.tv_look_over;
                TextView tvLookOver = (TextView) ViewFinder.findChildViewById(id, rootView);
                if (tvLookOver != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvName != null) {
                        id = R.id.tv_open;
                        TextView tvOpen = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvOpen != null) {
                            // layout_address and view_top are only checked for presence and are
                            // not stored in the binding.
                            View viewTop = ViewFinder.findChildViewById(id = R.id.view_top, rootView);
                            if (viewTop != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                return new ElectronicContractItemBinding((LinearLayout) rootView, tvDownload, tvLookOver, tvName, tvOpen);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
