package com.example.common.util;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

/**
 * Plain holder with public mutable fields. Screens set each value under one of several names;
 * the list bases read it through holders(), manager() and isRefreshEnabled(), which join them.
 * Nothing here initialises the fields, so each starts as null or false.
 */
public final class ListState {
    public HashMap hashMap, holderMap, recyclerViewHolderMaps, viewHolders;
    public boolean flag, refreshEnabled, enableRefresh, enabled, enableLoadMore;
    public LinearLayoutManager layoutManager, recyclerLayoutManager;

    public HashMap holders() {
        return hashMap != null ? hashMap : holderMap != null ? holderMap : recyclerViewHolderMaps != null ? recyclerViewHolderMaps : viewHolders;
    }

    public LinearLayoutManager manager() {
        return layoutManager != null ? layoutManager : recyclerLayoutManager;
    }

    public boolean isRefreshEnabled() {
        return flag || refreshEnabled || enableRefresh || enabled || enableLoadMore;
    }
}
