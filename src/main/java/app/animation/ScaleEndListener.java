/*
 * Puts a view back at the scale captured before a scale animation, so the view returns to its
 * original size once the animation ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleEndListener extends AnimatorListenerAdapter {
    public final float startScaleX;
    public final float startScaleY;
    public final View view;

    public ScaleEndListener(View view, float startScaleX, float startScaleY) {
        this.view = view;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        float startScaleX = this.startScaleX;
        View view = this.view;
        // Captured values of 1.0 on both axes undo the exit growth from 1 to 1.1.
        view.setScaleX(startScaleX);
        view.setScaleY(startScaleY);
    }
}
