/*
 * Ties the certificate screen's bottom sheet to its arrow icon. The sheet is not allowed to stay
 * fully expanded, and the arrow rotates as the sheet slides.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.wallet.NftCertificateActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class NftSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final NftCertificateActivity activity;

    public NftSheetCallback(NftCertificateActivity activity, BottomSheetBehavior behavior) {
        this.activity = activity;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int state) {
        switch (state) {
            case BottomSheetBehavior.STATE_EXPANDED:
                // Whenever the sheet reaches STATE_EXPANDED, it is set back to STATE_HALF_EXPANDED.
                behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                break;
        }
    }

    @Override
    public void onSlide(View bottomSheet, float fraction) {
        // Turn the arrow up to 180 degrees as the sheet slides
        float rotation = Math.min(1f, Math.max(0f, fraction)) * 180f;
        activity.binding.ivArrow.setRotation(rotation);
    }
}
