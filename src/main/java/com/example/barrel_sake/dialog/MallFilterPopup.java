/*
 * Shows a drop-down panel that lists the filter groups passed to the constructor in a vertical
 * list, with two text buttons below. onCreate finds recycler_view, tv_define and tv_reset in that
 * order and throws with the missing view's resource name if any is absent. The reset and define
 * buttons share one MallFilterClickListener class bound to the same adapter, told apart by mode
 * values 0 and 1.
 */
package com.example.barrel_sake.dialog;

import app.listeners.MallFilterClickListener;
import app.listeners.FilterResultCallback;

import views.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.HashMap;
import java.util.List;

import app.adapter.FilterAdapter;

public class MallFilterPopup extends PartShadowPopupView {

    /**
     * Supplied at construction and handed straight to the FilterAdapter, so it must be ready
     * before the popup is created.
     */
    public final List models;
    public FilterResultCallback binding;


    public MallFilterPopup(Context context, List models) {
        super(context);
        this.models = models;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_mall_filter;
    }

    @Override
    public final void onCreate() {
        View inflate = this.getPopupImplView();
        // i is reassigned before each lookup so the error path below can report the id that
        // failed.
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
        if (recyclerView != null) {
            i = R.id.tv_define;
            MediumBoldTextView textView1 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
            if (textView1 != null) {
                i = R.id.tv_reset;
                MediumBoldTextView textView2 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                if (textView2 != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    FilterAdapter adapter = new FilterAdapter(models);
                    // Each onCreate builds a new adapter with an empty selection map, so
                    // selections start blank every time the view is created.
                    adapter.selectedValue = new HashMap<>();
                    recyclerView.setAdapter(adapter);
                    // Mode 0 goes to tv_reset and mode 1 to tv_define; both act on the same
                    // adapter and its selection map.
                    textView2.setOnClickListener(new MallFilterClickListener(this,adapter,0));
                    textView1.setOnClickListener(new MallFilterClickListener(this,adapter,1));
                    return;
                }
            }
        }

        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
