/*
 * Lays out a grid as GridLayoutManager does but refuses vertical scrolling, so vertical drags pass
 * to the enclosing scroll container.
 */
package com.example.barrel_sake.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager for a grid shown whole inside a scrolling page: it does not scroll itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Horizontal scrolling keeps the superclass behaviour.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
