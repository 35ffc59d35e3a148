/*
 * Receives ItemAdapter row taps, with a position that is never NO_POSITION.
 */
package base;

import android.view.View;

/**
 * A tap on an ItemAdapter row.
 */
public interface ItemClickListener {
    void onItemClick(ItemAdapter adapter, View view, int position);
}
