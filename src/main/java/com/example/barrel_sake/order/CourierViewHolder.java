/*
 * Binds one courier tracking record into a list row. The constructor inflates the row layout and
 * hands it to bindItem, which looks up each required child view and throws as soon as one is
 * missing. bindTo then copies the record's text fields into the row, fills a nested vertical list
 * with the record's data entries, and puts a click listener on the info text. Each bind creates a
 * new layout manager and a new CourierInfoAdapter, so a recycled row starts every bind with an
 * adapter that holds only the current record's entries.
 */
package com.example.barrel_sake.order;

import app.adapter.CourierInfoAdapter;

import app.databinding.CourierItemBinding;

import app.listeners.DispatchClickListener;

import base.ItemAdapter;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CourierTrackModel;
import com.example.barrel_sake.widget.DashedLineView;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;

public class CourierViewHolder extends BaseViewHolder<CourierTrackModel, CourierItemBinding> {
    public CourierViewHolder(Context context, ViewGroup parent) {
        // bindItem runs inside the super call, so the base class gets a finished binding.
        // Inflating with attachToRoot false leaves attaching to the RecyclerView, while the parent
        // still supplies the root's layout params.
        super(context, CourierViewHolder.bindItem(LayoutInflater.from(context).inflate(R.layout.item_courier, parent, false)));
    }

    @Override
    public void bindTo(final int position, final CourierTrackModel model, MultiTypeAdapter adapter) {
        mBinding.courierInfo.setText(model.getNuZj());
        mBinding.courierName.setText(model.getNameZj());
        mBinding.time.setText(model.getUpdateTimeZj());
        mBinding.state.setText(model.getStateNameZj());
        // The layout manager and adapter are replaced on every bind rather than once per holder,
        // so scrolling creates new objects for each row shown.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ItemAdapter mAdapter = new CourierInfoAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        // setList runs after setAdapter, so the nested list is filled through the adapter that is
        // already attached.
        mAdapter.setList(model.getDataListZj());
        // The listener gets this holder and the code 13; what that code does is decided inside
        // DispatchClickListener.
        this.mBinding.courierInfo.setOnClickListener(new DispatchClickListener(this, 13));
    }

    private static CourierItemBinding bindItem(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null and the nesting falls
        // through, id still holds the missing view's id. Example: if tv_state is absent, id is
        // R.id.tv_state when the throw is reached.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
        if (recyclerView != null) {
            id = R.id.tv_courier_info;
            TextView tvCourierInfo = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (tvCourierInfo != null) {
                id = R.id.tv_courier_name;
                MediumBoldTextView tvCourierName = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                if (tvCourierName != null) {
                    id = R.id.tv_state;
                    MediumBoldTextView tvState = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvState != null) {
                        id = R.id.tv_time;
                        TextView tvTime = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvTime != null) {
                            id = R.id.view_line;
                            // view_line is only checked for presence and is not kept in the
                            // binding, yet a layout without it still fails here.
                            if ((DashedLineView) ViewFinder.findChildViewById(id, rootView) != null) {
                                // The root must be a BLConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new CourierItemBinding((BLConstraintLayout) rootView, recyclerView, tvCourierInfo, tvCourierName, tvState, tvTime);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
