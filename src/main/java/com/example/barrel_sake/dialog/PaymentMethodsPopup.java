/*
 * Shows a bottom sheet that lists the payment methods passed to the constructor in a vertical
 * list. getViewBinding inflates the layout and wraps its root and recycler_view in a
 * RecyclerContainerBinding. onCreate calls the base onCreate, then reads mBinding to attach a
 * MultiTypeAdapter whose clicks go to a CallbackRouter built with this popup.
 */
package com.example.barrel_sake.dialog;

import app.layout.CallbackRouter;

import app.databinding.RecyclerContainerBinding;

import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.MyBottomPopupView;
import com.noober.background.view.BLLinearLayout;

import java.util.List;

import base.ItemAdapter;
import app.adapter.MultiTypeAdapter;

/**
 * 功能描述:支付方式
 */
public class PaymentMethodsPopup extends MyBottomPopupView<RecyclerContainerBinding> {

    /**
     * Supplied at construction and set on the adapter once, in onCreate.
     */
    public final List methods;
    public CallbackRouter adapter;

    public PaymentMethodsPopup(Context context, List methods) {
        super(context);
        this.methods = methods;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_payment_methods;
    }

    @Override
    public final void onCreate() {
        // Runs before mBinding is read on the next line.
        super.onCreate();
        mBinding.itemRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ItemAdapter paymentMethodsAdapter = new MultiTypeAdapter(3);
        mBinding.itemRecycler.setAdapter(paymentMethodsAdapter);
        paymentMethodsAdapter.setList(methods);

        paymentMethodsAdapter.onItemClickListener = new CallbackRouter(this,3);
    }

    /**
     * Does not call super.onDismiss(), so no dismissal work runs at this level.
     */
    @Override
    public final void onDismiss() {
    }

    @Override
    public RecyclerContainerBinding getViewBinding() {
        // Passing bottomPopupContainer with attachToRoot false lets the container's layout params
        // apply without adding the view to it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_payment_methods, this.bottomPopupContainer, false);
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
        if (recyclerView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            // The layout root must be a BLLinearLayout, or this cast throws ClassCastException.
            return new RecyclerContainerBinding((BLLinearLayout) linearLayout, recyclerView);
        } else {
            // With no recycler_view in the layout, the id's resource name goes into the exception
            // message.
            String missingId = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
