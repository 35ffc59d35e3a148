package base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter of one row kind. Subclasses make a row's holder in onCreate or createViewHolder
 * and fill it in onBind or bind; a row tap goes to the click listener, which screens set under
 * one of several field names.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List data;
    private Context context;
    public ItemClickListener onItemClickListener, listener, clickListener, itemClickListener, itemListener, onSelectChangeListener, callback;

    public ItemAdapter() {
        this(null);
    }

    public ItemAdapter(List list) {
        data = list != null ? list : new ArrayList();
    }

    public RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent) {
        return createViewHolder(context, parent);
    }

    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no view holder");
    }

    public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
        bind(holder, position, item);
    }

    public void bind(RecyclerView.ViewHolder holder, int position, Object item) {
    }

    public Context getContext() {
        return context;
    }

    /** The item at position, or null outside the list. */
    public <T> T getItem(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    public <T> T getItemAt(int position) { return getItem(position); }

    public <T> T c(int position) { return getItem(position); }

    /** Replaces the items (null empties the list) and redraws. */
    public void setList(List list) {
        data = list != null ? list : new ArrayList();
        notifyDataSetChanged();
    }

    public void setItems(List list) { setList(list); }

    public void setData(List list) { setList(list); }

    public void setNewList(List list) { setList(list); }

    public void f(List list) { setList(list); }

    private ItemClickListener clickListener() {
        ItemClickListener[] all = {onItemClickListener, listener, clickListener, itemClickListener, itemListener, onSelectChangeListener, callback};
        for (ItemClickListener l : all) if (l != null) return l;
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RecyclerView.ViewHolder holder = onCreate(context, parent);
        holder.itemView.setOnClickListener(view -> {
            ItemClickListener l = clickListener();
            int position = holder.getBindingAdapterPosition();
            if (l != null && position != RecyclerView.NO_POSITION) l.onItemClick(this, view, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBind(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
