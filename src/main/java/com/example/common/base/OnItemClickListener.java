/*
 * Callback receiving a clicked view, its position and a caller-chosen type.
 */
package com.example.common.base;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position, int data);

}
