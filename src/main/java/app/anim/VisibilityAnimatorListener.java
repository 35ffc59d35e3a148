/*
 * Each callback branches on kind, and the two constructors fix kind to 0 or 1, so the meaning of
 * visible, secondary and owner depends on which constructor was used. For kind 0, start and end
 * each act for only one value of visible, so each direction changes visibility once. For kind 1,
 * start makes the FAB view visible, sets animState to 2 and stores the animator; end resets both
 * and notifies the optional callback.
 */
package app.anim;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;
import app.util.ViewFinder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Switches visibility around an animation. Kind 0 swaps two views, and kind 1 tracks a
 * FloatingActionButtonImpl's animation state.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * Kind 0 uses this to choose between showing and hiding; kind 1 passes it as the second
     * argument of internalSetVisibility.
     */
    public final boolean visible;
    public final Object secondary;
    public final Object owner;

    public VisibilityAnimatorListener(boolean visible, View v4, View v5) {
        this.kind = 0;
        this.visible = visible;
        this.secondary = v4;
        this.owner = v5;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
        // After a hide, secondary becomes INVISIBLE, and owner gets full alpha and VISIBLE.
        if (!this.visible) {
            ((View) this.secondary).setVisibility(View.INVISIBLE);
            View view = (View) this.owner;
            view.setAlpha(1.0f);
            view.setVisibility(View.VISIBLE);
        }
                break;
            default:
        FloatingActionButtonImpl exactCenterFab = (FloatingActionButtonImpl) this.owner;
        // Setting animState to 0 and clearing currentAnimator undoes what onAnimationStart set.
        exactCenterFab.animState = 0;
        exactCenterFab.currentAnimator = null;
        FloatingActionButtonImpl.InternalVisibilityChangedListener callback = (FloatingActionButtonImpl.InternalVisibilityChangedListener) this.secondary;
        // A null callback means nobody is notified.
        if (callback != null) {
            ((ViewFinder) callback.listener).onShown();
        }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
        // When showing, secondary becomes visible at start, while owner is made transparent and
        // INVISIBLE during the animation.
        if (this.visible) {
            ((View) this.secondary).setVisibility(View.VISIBLE);
            View view = (View) this.owner;
            view.setAlpha(0.0f);
            view.setVisibility(View.INVISIBLE);
        }
                break;
            default:
        FloatingActionButtonImpl exactCenterFab = (FloatingActionButtonImpl) this.owner;
        boolean newEnabled = this.visible;
        // The view is made visible before the animation runs, so it can be seen while animating.
        exactCenterFab.view.internalSetVisibility(View.VISIBLE, newEnabled);
        exactCenterFab.animState = 2;
        exactCenterFab.currentAnimator = animator;
                break;
        }
    }

    public VisibilityAnimatorListener(FloatingActionButtonImpl owner, boolean visible, FloatingActionButtonImpl.InternalVisibilityChangedListener secondary) {
        this.kind = 1;
        this.owner = owner;
        this.visible = visible;
        this.secondary = secondary;
    }
}
