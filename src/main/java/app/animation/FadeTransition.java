/*
 * Supplies fade animators. Each direction drives a 0-to-1 ValueAnimator through
 * AlphaUpdateListener and ends with AlphaEndListener restoring the view's captured opacity, and an
 * alpha of 0 is treated as 1.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class FadeTransition implements TransitionAnimatorProvider {
    /**
     * Used only by createIn, where it sets the fraction at which the fade-in reaches its target
     * alpha. It stays 0 unless a caller sets it.
     */
    public float endFraction;

    @Override
    public final Animator createIn(View view) {
        // A view already at alpha 0 fades in to 1 rather than to 0.
        float startAlpha = view.getAlpha() == 0f ? 1f : view.getAlpha();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new AlphaUpdateListener(view, 0f, startAlpha, endFraction));
        valueAnimator.addListener(new AlphaEndListener(view, startAlpha));
        return valueAnimator;
    }

    @Override
    public final Animator createOut(View view) {
        // The exit fades from the current alpha to 0, then the end listener puts the original
        // value back. For example, alpha 0.6 fades 0.6 to 0 and is reset to 0.6.
        float endAlpha = view.getAlpha() == 0f ? 1f : view.getAlpha();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new AlphaUpdateListener(view, endAlpha, 0f, 1f));
        valueAnimator.addListener(new AlphaEndListener(view, endAlpha));
        return valueAnimator;
    }
}
