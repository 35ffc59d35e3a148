/*
 * Toggles a BottomSheetBehavior on each click. Every kind takes the same path, because kind 3
 * shares the default branch.
 */
package callback;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Click listener on a bottom sheet, picked by kind. Kind 3: NftCertificateActivity's arrow opens a
 * collapsed sheet half way and collapses it otherwise.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BottomSheetBehavior behavior;
    public final int kind;

    public CloseClickListener(BottomSheetBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
            default:
                // A collapsed sheet goes to half expanded. Any other state, including expanded,
                // dragging or half expanded, goes to collapsed.
                behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                        ? BottomSheetBehavior.STATE_HALF_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }
}
