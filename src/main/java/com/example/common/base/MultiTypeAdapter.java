/*
 * Adapter that shows a mixed list of items and picks each row's holder class by the item's class.
 * registerViewHolder must be called for every item class before the list is shown. Each registered
 * class gets a view type equal to its index in the registry's list, and onCreateViewHolder builds
 * the mapped holder by reflection, handing it the click listener and this adapter. The item list
 * is owned here and is replaced or extended through setItems and addItems, which redraw the whole
 * list.
 */
package com.example.common.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common.util.CollectionUtils;
import com.example.common.util.OnHolderChangeListener;

import app.detection.DetectionDataBinding;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter implements OnHolderChangeListener {

    public final ArrayList items;
    public final DetectionDataBinding registry;
    public Object itemClickListener;

    public MultiTypeAdapter(FragmentActivity activity) {
        items = new ArrayList();
        DetectionDataBinding detectionDataBinding = new DetectionDataBinding(16, false);
        detectionDataBinding.bindingClasses = new HashMap();
        detectionDataBinding.itemClasses = new ArrayList();
        detectionDataBinding.context = activity;
        new HashMap();
        registry = detectionDataBinding;
    }

    public final void setItems(List list) {
        this.items.clear();

        if (list != null && list.size() > 0) {
            this.items.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends list to the current items unless clear is true; a null or empty list leaves the
     * items unchanged apart from the optional clear.
     */
    public final void addItems(List list, boolean clear) {
        if (clear) {
            this.items.clear();
        }
        if (list != null && !list.isEmpty()) {
            this.items.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Registering the same item class twice adds a duplicate entry; indexOf then keeps returning
     * the first index, and the map holds the later holder class.
     */
    public final void registerViewHolder(Class itemClass, Class holderClass) {
        DetectionDataBinding detectionDataBinding = this.registry;
        ((ArrayList) detectionDataBinding.itemClasses).add(itemClass);
        ((HashMap) detectionDataBinding.bindingClasses).put(itemClass, holderClass);
    }

    public final Object getItem(int item) {
        try {
            return items.get(item);
        } catch (Exception e) {
            return null;
        }
    }

    public final void removeItem(int position) {
        this.items.remove(position);
        this.notifyItemRemoved(position);
        // Rebinds the items after the removed one so their positions shift; with 10 items,
        // removing index 3 leaves 9 and updates positions 3 to 8.
        this.notifyItemRangeChanged(position, this.items.size() - position);
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        return CollectionUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = this.items.get(position);
        // Matches the exact runtime class, so a subclass of a registered class yields -1, and
        // onCreateViewHolder then fails on get(-1).
        return ((ArrayList) this.registry.itemClasses).indexOf(item.getClass());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holderView = (BaseViewHolder) holder;
        holderView.bindTo(position, this.items.get(position), this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DetectionDataBinding detectionDataBinding = registry;
        Class itemClass = (Class) ((ArrayList) detectionDataBinding.itemClasses).get(viewType);

        Object holder;
        try {
            Class holderClass = (Class) ((HashMap) detectionDataBinding.bindingClasses).get(itemClass);

            // Every holder class needs a declared (Context, ViewGroup) constructor; it is called
            // with the activity given to this adapter, and any failure is rethrown as a
            // RuntimeException.
            Constructor constructor = holderClass.getDeclaredConstructor(Context.class, ViewGroup.class);
            holder = constructor.newInstance((FragmentActivity) detectionDataBinding.context, parent);
        } catch (Throwable e) {
            throw new RuntimeException("Unable to create ViewHolder for " + itemClass + "." + e.getCause().getMessage(), e);
        }

        // itemClickListener is read only at creation, so it must be set before holders are made,
        // and it must be null or an OnItemClickListener.
        if (holder != null) {
            ((BaseViewHolder) holder).setItemClickListener((OnItemClickListener) this.itemClickListener);
        }

        if (holder != null) {
            ((BaseViewHolder) holder).setOnHolderChangeListener(this);
        }

        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder holderView = (BaseViewHolder) holder;
        holderView.onViewAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder holderView = (BaseViewHolder) holder;
        holderView.onViewDetachedFromWindow();
    }

}
