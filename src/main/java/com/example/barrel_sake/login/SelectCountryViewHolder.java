/*
 * Binds one country row. The static createBinding checks and wraps the inflated
 * item_select_country views, and bindTo fills them with a CountryModel's flag image, name and area
 * code, then attaches the row's click listener.
 */
package com.example.barrel_sake.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CountryModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.noober.background.view.BLLinearLayout;

import databinding.SelectCountryItemBinding;
import app.listeners.DispatchClickListener;
import views.ViewFinder;

public class SelectCountryViewHolder extends BaseViewHolder<CountryModel, SelectCountryItemBinding> {

    public SelectCountryViewHolder(Context context, ViewGroup parent) {
        super(context, createBinding(LayoutInflater.from(context).inflate(
                R.layout.item_select_country, parent, false)));
    }

    /**
     * Static because it runs inside the super constructor call, before the instance exists. id
     * tracks each lookup so a missing view is named in the exception.
     */
    private static SelectCountryItemBinding createBinding(View view) {
        int id = R.id.iv_country_icon;
        ImageView countryIcon = (ImageView) ViewFinder.findChildViewById(id, view);
        if (countryIcon != null) {
            id = R.id.layout_country;
            BLLinearLayout layoutCountry = (BLLinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutCountry != null) {
                id = R.id.tv_area_code;
                TextView areaCode = (TextView) ViewFinder.findChildViewById(id, view);
                if (areaCode != null) {
                    id = R.id.tv_country_name;
                    TextView countryName = (TextView) ViewFinder.findChildViewById(id, view);
                    if (countryName != null) {
                        id = R.id.view_line;
                        View line = ViewFinder.findChildViewById(id, view);
                        if (line != null) {
                            return new SelectCountryItemBinding((LinearLayout) view, countryIcon,
                                    layoutCountry, areaCode, countryName, line);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only the row at position 0 shows the divider line; every other row hides it with GONE.
     */
    @Override
    public void bindTo(int position, CountryModel item, MultiTypeAdapter adapter) {
        ((SelectCountryItemBinding) mBinding).line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The launcher icon is shown while the flag loads and again if loading fails. The area
        // code below gets a "+" prefix, so "86" is shown as "+86".
        Glide.with(mContext).load(item.getCountryImageUrlZj())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(((SelectCountryItemBinding) mBinding).icon);
        ((SelectCountryItemBinding) mBinding).name.setText(item.getNameZj());
        ((SelectCountryItemBinding) mBinding).areaCode.setText("+" + item.getAreaCodeZj());

        ((SelectCountryItemBinding) mBinding).layout.setOnClickListener(new DispatchClickListener(this, 6));
    }
}
