/*
 * Shows one id string as an underlined text cell, where the inflated root is itself the only view.
 */
package com.example.barrel_sake.order;

import app.databinding.CaptionBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;

public class GoodsIdHashViewHolder extends BaseViewHolder<String, CaptionBinding> {
    public GoodsIdHashViewHolder(Context context, ViewGroup parent) {
        super(context, GoodsIdHashViewHolder.bindItem(LayoutInflater.from(context).inflate(R.layout.item_goods_id_hash, parent, false)));
    }

    @Override
    public void bindTo(final int position, final String nftId, MultiTypeAdapter adapter) {
        mBinding.subtitleView.setText(nftId);
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, and setFlags replaces any other paint flags.
        mBinding.subtitleView.getPaint().setFlags(8);
    }

    private static CaptionBinding bindItem(View rootView) {
        // The explicit check gives a clear message before the cast can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        // The layout is a single TextView, so it is passed as both the root and the text field. A
        // root of any other type throws ClassCastException here.
        return new CaptionBinding(textView, textView);
    }
}
