/*
 * Turns a ValueAnimator's animated float into a view alpha on every frame. Values below zero and
 * past endFraction are clamped, so only the stretch from 0 to endFraction animates.
 */
package app.animation;

import com.example.common.util.CollectionUtils;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View target;
    public final float startAlpha;
    public final float endAlpha;
    /**
     * Point in the animator's range where the fade stops. FadeTransition passes its own
     * endFraction when entering and 1 when leaving.
     */
    public final float endFraction;

    public AlphaUpdateListener(View target, float startAlpha, float endAlpha, float endFraction) {
        this.target = target;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.endFraction = endFraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        // Fades from startAlpha to endAlpha over the fraction range [0, endFraction]
        float alphaFraction = (Float) valueAnimator.getAnimatedValue();
        float alpha;
        if (alphaFraction < 0f) {
            alpha = startAlpha;
        } else if (alphaFraction > endFraction) {
            alpha = endAlpha;
        } else {
            // The fraction is rescaled to 0..1 before it reaches CollectionUtils.lerp. With
            // endFraction 0.5, an animated value of 0.25 becomes 0.5.
            alpha = CollectionUtils.lerp(endAlpha, startAlpha, (alphaFraction - 0f) / (endFraction - 0f), startAlpha);
        }
        target.setAlpha(alpha);
    }
}
