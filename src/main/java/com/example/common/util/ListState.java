/*
 * Plain holder of a raw HashMap, a flag and a LinearLayoutManager, without logic.
 */
package com.example.common.util;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

public final class ListState {
    public HashMap hashMap;
    public boolean flag;
    public LinearLayoutManager layoutManager;
}
