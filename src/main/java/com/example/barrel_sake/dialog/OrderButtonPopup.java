/*
 * Shows a bubble popup with an arrow, attached to an anchor view, listing the items field in a
 * vertical list. onCreate first styles the bubble and arrow, then finds recycler_view, fills a
 * MultiTypeAdapter with items, and sends item clicks to a CallbackRouter built with this popup.
 * items must be set before onCreate.
 */
package com.example.barrel_sake.dialog;

import app.layout.CallbackRouter;

import views.ViewFinder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import base.ItemAdapter;
import app.adapter.MultiTypeAdapter;
import app.files.ColorResolver;

public class OrderButtonPopup extends BubbleAttachPopupView {

    /**
     * Read once in onCreate and passed to the adapter; later changes are not pushed to the list.
     */
    public List items;
    public CallbackRouter adapter;
    public OrderButtonPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_order_button;
    }

    @Override
    public final void onCreate() {
        // Bubble and arrow sizes are given in dp and converted with dp2px, so they look the same
        // size on different screen densities: a 6dp shadow, and an arrow 8dp wide, 9dp high, with
        // a 7dp corner radius.
        setBubbleBgColor(ColorResolver.getColor(getContext(),R.color.white));
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(),6));
        setBubbleShadowColor(ColorResolver.getColor(getContext(),R.color.pop_shadow_color));
        setArrowWidth(XPopupUtils.dp2px(getContext(),8));
        setArrowHeight(XPopupUtils.dp2px(getContext(),9));
        setArrowRadius(XPopupUtils.dp2px(getContext(),7));
        
        View inflate = this.getPopupImplView();
        int i = R.id.recycler_view;
        // A missing recycler_view leaves i pointing at it for the exception below.
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
        if (recyclerView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ItemAdapter adapter = new MultiTypeAdapter(4);
            adapter.setList(items);
            recyclerView.setAdapter(adapter);
            // Clicks on the list rows go to this CallbackRouter, which is built with this popup.
            adapter.onItemClickListener = new CallbackRouter(this,2);
            return;
        }

        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
