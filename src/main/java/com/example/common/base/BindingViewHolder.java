/*
 * Plain holder for an item view; binding stays null until a caller assigns it.
 */
package com.example.common.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewBinding binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
