/*
 * Runs its work when posted, switching on kind; every kind, unknown ones included, takes the
 * certificate path, which casts target to NftCertificateActivity and sets the sheet's peek height
 * from measured sizes, so it must run after layout.
 */
package tasks;

import android.view.View;

import com.example.barrel_sake.wallet.NftCertificateActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.NftCertificateBinding;

/**
 * A task posted to run once a view is laid out, picked by kind. Kind 1: NftCertificateActivity's
 * sheet peeks just below the certificate area (layout_top), filling the rest of its parent.
 */
public final class ContinueStoreObserver implements Runnable {
    public final int kind;
    public final Object target;
    public final BottomSheetBehavior behavior;

    public ContinueStoreObserver(int kind, Object target, BottomSheetBehavior behavior) {
        this.kind = kind;
        this.target = target;
        this.behavior = behavior;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            default:
                NftCertificateBinding binding = (NftCertificateBinding) ((NftCertificateActivity) target).binding;
                View parent = (View) binding.layoutBottomSheet.getParent();
                // E.g. a parent 2000 px tall and a top area of 800 px give a peek height of 1200
                // px.
                int peekHeight = parent.getHeight() - binding.layoutTop.getHeight();
                // Zero or less means the views are not measured yet or the top fills the parent,
                // so the peek height is left unchanged.
                if (peekHeight > 0) {
                    behavior.setPeekHeight(peekHeight);
                }
                break;
        }
    }
}
