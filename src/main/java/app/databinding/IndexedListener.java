/*
 * Connects a tab strip to a MultiTypeAdapter. Each tab selection looks up the list stored under
 * that position in map and hands it to adapter.setList, which replaces the shown rows; reselecting
 * a tab does nothing.
 */
package app.databinding;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;
import java.util.Map;

import app.adapter.MultiTypeAdapter;

/**
 * Tab listener that swaps an adapter's rows by the selected tab. Kind 9: the Mine tab's order
 * strip, where map holds the shortcut list of each tab position.
 */
public final class IndexedListener implements OnTabSelectListener {
    public final int kind;
    public final Map<Integer, ? extends List<?>> map;
    public final MultiTypeAdapter adapter;

    public IndexedListener(int kind, Map<Integer, ? extends List<?>> map, MultiTypeAdapter adapter) {
        this.kind = kind;
        this.map = map;
        this.adapter = adapter;
    }

    @Override
    public final void onTabSelect(int position) {
        switch (kind) {
            case 9:
            default:
                // Every kind, not only 9, takes this branch. A position with no entry in map
                // passes null to setList.
                adapter.setList((List) map.get(position));
                break;
        }
    }

    @Override
    public final void onTabReselect(int position) {
    }
}
