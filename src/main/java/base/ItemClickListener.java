package base;

import android.view.View;

/**
 * A tap on an ItemAdapter row. Listeners implement onItemClick or onAdapterItemClick (the same
 * call under the other name); ItemAdapter calls onItemClick.
 */
public interface ItemClickListener {
    default void onItemClick(ItemAdapter adapter, View view, int position) {
        onAdapterItemClick(adapter, view, position);
    }

    default void onAdapterItemClick(ItemAdapter adapter, View view, int position) {
    }
}
