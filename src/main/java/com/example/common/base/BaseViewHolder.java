/*
 * Base RecyclerView holder that wraps a view binding and turns clicks into OnItemClickListener
 * calls. The constructor makes the whole item view clickable, so a tap runs onClick, which reports
 * the bound adapter position with data type 0. Subclasses send clicks on child views through
 * bindOtherListener with their own type. MultiTypeAdapter creates the holders, sets both
 * listeners, calls bindTo for each position and forwards attach and detach events to the empty
 * hooks here.
 */
package com.example.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.util.OnHolderChangeListener;

/**
 * M is the item type bindTo takes and B the binding type mBinding holds.
 */
public abstract class BaseViewHolder<M, B extends ViewBinding> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;
    public Context mContext;
    public B mBinding;
    protected OnHolderChangeListener mOnHolderChangeListener;

    public BaseViewHolder(Context context, ViewBinding binding) {
        super(binding.getRoot());
        bindListener();
        mContext = context;
        // B is erased at run time, so this cast checks nothing; a binding of another type fails
        // only where subclass code uses mBinding as B.
        mBinding = (B) binding;
    }

    public abstract void bindTo(int position, M aInfo, MultiTypeAdapter multiTypeAdapter);

    public void bindListener() {
        itemView.setOnClickListener(this);
    }

    public void bindOtherListener(View view, int dataType) {
        if (mOnItemClickListener != null) {
            // Uses the layout position, which can differ from the adapter position that onClick
            // reports while updates are pending; with no listener set, the click is ignored.
            mOnItemClickListener.onItemClick(view, getLayoutPosition(), dataType);
        }
    }

    public void onViewAttachedToWindow() {

    }

    public void onViewDetachedFromWindow() {

    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, getBindingAdapterPosition(), 0);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnHolderChangeListener(OnHolderChangeListener changeListener) {
        mOnHolderChangeListener = changeListener;
    }

    public void startActivity(Class clazz) {
        mContext.startActivity(new Intent(mContext, clazz));
    }

    public void startActivity(Context context, Class clazz) {
        // Replaces mContext for this holder, so later calls of the other startActivity overloads
        // also use this context.
        this.mContext = context;
        mContext.startActivity(new Intent(mContext, clazz));
    }

    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
