/*
 * Base RecyclerView adapter for one row kind. It keeps the items in data, which is never null.
 * onCreateViewHolder asks the subclass for a holder, records the parent's context and attaches one
 * click listener per holder. onBindViewHolder hands each row's item to onBind.
 */
package base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row kind. Subclasses make a row's holder in createViewHolder and fill it
 * in onBind; a row tap goes to onItemClickListener.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List data;
    /**
     * Set only in onCreateViewHolder, so getContext returns null before the first holder is
     * created.
     */
    private Context context;
    public ItemClickListener onItemClickListener;

    public ItemAdapter() {
        this(null);
    }

    public ItemAdapter(List list) {
        // The caller's list is kept as it is, so later changes to it appear after a notify call.
        data = list != null ? list : new ArrayList();
    }

    public abstract RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent);

    public abstract void onBind(RecyclerView.ViewHolder holder, int position, Object item);

    public Context getContext() {
        return context;
    }

    /** The item at position, or null outside the list. */
    public <T> T getItem(int position) {
        // For a list of 3, getItem(-1) and getItem(3) give null and getItem(2) gives the last
        // item. The cast to T is unchecked.
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    /** Replaces the items (null empties the list) and redraws. */
    public void setList(List list) {
        // The same null rule as the constructor, so getItemCount and onBindViewHolder never meet a
        // null list.
        data = list != null ? list : new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = createViewHolder(context, parent);
        // One listener per holder, attached at creation, so a recycled holder does not gain more
        // listeners.
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time because a recycled holder shows different rows.
            // NO_POSITION during a layout change skips the tap.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(this, view, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read here without a range check, since RecyclerView binds only positions
        // below getItemCount.
        onBind(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
