/*
 * Lets subclasses supply their popup content as a view binding. onCreate builds the binding after
 * the superclass has set up the popup and swaps it into bottomPopupContainer, so mBinding is null
 * until then.
 */
package com.example.barrel_sake.widget;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * A bottom popup shown through a view binding: onCreate makes the binding and shows its root in
 * place of the content inflated from getImplLayoutId, so the views subclasses bind are the ones
 * on screen.
 */
public abstract class MyBottomPopupView<VB extends ViewBinding> extends BottomPopupView {
    public VB mBinding;

    public MyBottomPopupView(Context context) {
        super(context);
    }

    public abstract VB getViewBinding();

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding's root must have no parent, because addView below throws
        // IllegalStateException otherwise.
        mBinding = getViewBinding();
        bottomPopupContainer.removeAllViews();
        bottomPopupContainer.addView(mBinding.getRoot());
    }
}
