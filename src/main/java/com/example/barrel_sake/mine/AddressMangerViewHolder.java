/*
 * Renders one saved address as a list row: contact, phone, the province/city/region line, street
 * detail and a default-address label. The constructor inflates and checks the row layout before
 * handing the binding to BaseViewHolder. bindTo then fills the views for each position and
 * attaches click listeners to the delete, edit and default views, which are the ids that
 * AddressMangerActivity.onItemClick branches on.
 */
package com.example.barrel_sake.mine;

import databinding.ItemAddressMangerBinding;
import app.mine.AddressViewHolderClickListener;

import app.res.ColorStateListLoader;

import views.ViewFinder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AddressModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public class AddressMangerViewHolder extends BaseViewHolder<AddressModel, ItemAddressMangerBinding> {
    public AddressMangerViewHolder(Context context, ViewGroup parent) {
        // The binding has to exist before super runs, hence the static helper.
        super(context, inflateBinding(context, parent));
    }

    private static ItemAddressMangerBinding inflateBinding(Context context, ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, since the list adds
        // rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_manger, parent, false);
        // id tracks the lookup in progress, so the exception names the missing view.
        int id = R.id.iv_del_address;
        ImageView ivDelAddress = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivDelAddress != null) {
            id = R.id.iv_edit_address;
            ImageView ivEditAddress = (ImageView) ViewFinder.findChildViewById(id, view);
            if (ivEditAddress != null) {
                id = R.id.layout_address;
                BLConstraintLayout layoutAddress = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
                if (layoutAddress != null) {
                    id = R.id.tv_address;
                    TextView tvAddress = (TextView) ViewFinder.findChildViewById(id, view);
                    if (tvAddress != null) {
                        id = R.id.tv_address_detail;
                        TextView tvAddressDetail = (TextView) ViewFinder.findChildViewById(id, view);
                        if (tvAddressDetail != null) {
                            id = R.id.tv_consignee;
                            MediumBoldTextView tvConsignee = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                            if (tvConsignee != null) {
                                id = R.id.tv_default_address;
                                BLTextView tvDefaultAddress = (BLTextView) ViewFinder.findChildViewById(id, view);
                                if (tvDefaultAddress != null) {
                                    id = R.id.tv_phone;
                                    TextView tvPhone = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvPhone != null) {
                                        id = R.id.view_top;
                                        View viewTop = ViewFinder.findChildViewById(id, view);
                                        if (viewTop != null) {
                                            return new ItemAddressMangerBinding((LinearLayout) view, ivDelAddress,
                                                    ivEditAddress, layoutAddress, tvAddress, tvAddressDetail,
                                                    tvConsignee, tvDefaultAddress, tvPhone, viewTop);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindTo(int position, AddressModel address, MultiTypeAdapter mMultiTypeAdapter) {
        // Only the first row shows the top spacer and is marked selected; other rows clear both,
        // which matters because holders are reused across positions.
        mBinding.viewTop.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
        mBinding.layoutAddress.setSelected(position == 0);
        mBinding.tvConsignee.setText(address.getLinkerZj());
        mBinding.tvPhone.setText(address.getPhoneZj());
        // Space-separated like the edit screen's region text, but without its trailing space.
        mBinding.tvAddress.setText(address.getProvinceZj() + " " + address.getCityZj() + " " + address.getRegionZj());
        mBinding.tvAddressDetail.setText(address.getAddressZj());
        // A flag of exactly 1 picks the first color, the default label and no underline; any other
        // value gets the second color, the set-default label and an underline.
        mBinding.tvDefaultAddress.setTextColor(Color.parseColor(address.getDefaultFlagZj() == 1 ?
                "#2DB56A" : "#2B2B2B"));
        mBinding.tvDefaultAddress.setText(ColorStateListLoader.getString(mContext,address.getDefaultFlagZj() == 1 ?
                R.string.default_address : R.string.set_default));
        mBinding.tvDefaultAddress.getPaint().setUnderlineText(address.getDefaultFlagZj() != 1);
        // New listeners are attached on every bind, and the indices 0, 1 and 2 tell the three
        // apart.
        mBinding.ivDelAddress.setOnClickListener(new AddressViewHolderClickListener(this, 0));
        mBinding.ivEditAddress.setOnClickListener(new AddressViewHolderClickListener(this, 1));
        mBinding.tvDefaultAddress.setOnClickListener(new AddressViewHolderClickListener(this, 2));
    }
}
