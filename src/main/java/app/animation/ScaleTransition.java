/*
 * Supplies scale animators that work relative to the view's current scale. An entering animator is
 * always built, while an exiting one is built only when scaleOutEnabled is set. Each animator
 * restores the captured scale when it ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public final class ScaleTransition implements TransitionAnimatorProvider {

    public boolean scaleOutEnabled;


    /**
     * Multiplies the current scale by both fractions on each axis. A view at scaleX 2 enters from
     * 1.6 to 2, and at scaleX 1 from 0.8 to 1.
     */
    public static ObjectAnimator createScaleAnimator(View view, float startFraction, float endFraction) {
        float startScaleX = view.getScaleX();
        float startScaleY = view.getScaleY();

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X,
                startScaleX * startFraction, startScaleX * endFraction),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, startScaleY * startFraction,
                        startScaleY * endFraction));
        // The listener gets the scale read before the animator was built.
        objectAnimator.addListener(new ScaleEndListener(view, startScaleX, startScaleY));
        return objectAnimator;
    }

    @Override
    public final Animator createIn(View view) {
        return ScaleTransition.createScaleAnimator(view, 0.8f, 1f);
    }

    @Override
    public final Animator createOut(View view) {
        // False by default, so an exit normally has no scale animator.
        if (!scaleOutEnabled) {
            return null;
        }
        return ScaleTransition.createScaleAnimator(view, 1f, 1.1f);
    }
}
