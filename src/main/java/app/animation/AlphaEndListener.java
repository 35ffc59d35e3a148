/*
 * Restores a view's alpha to a fixed value when an animator ends, so FadeTransition leaves the
 * view at its captured opacity.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AlphaEndListener extends AnimatorListenerAdapter {
    public final float alpha;
    public final View view;

    public AlphaEndListener(View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        view.setAlpha(alpha);
    }
}
