/*
 * Contract for building a view's entering and leaving animator, where returning null means no
 * animator for that direction.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

public interface TransitionAnimatorProvider {
    public abstract Animator createIn(View view);
    public abstract Animator createOut(View view);
}
