/*
 * Routes Animator callbacks to one of five behaviors chosen by the kind code, with first and
 * second holding the objects that behavior acts on. Kind 0 sets a circular-reveal overlay drawable
 * at start and clears it at end. Kind 1 forwards start, end and cancel to a
 * ViewPropertyAnimatorListener. Kind 2 completes a window-insets animation, and kind 3 keeps a
 * running-animator map and a Transition's current-animator list in step. Any other kind closes a
 * navigation drawer at the end.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.transition.Transition;
import com.google.android.material.circularreveal.CircularRevealWidget;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the behavior; at the end of an animation, values other than 0 to 3 all reach the
     * drawer case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiAnimatorListener(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Kind 0 breaks out of the switch to reach the overlay clear below it; every other case
        // returns before that line.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((ViewPropertyAnimatorListener) this.first).onAnimationEnd((View) this.second);
                return;
            case 2:
                WindowInsetsAnimationCompat windowInsetsAnimationCompat = (WindowInsetsAnimationCompat) this.first;
                // The fraction is forced to 1 before dispatching the end, so end handlers see a
                // completed animation even if it stopped short.
                windowInsetsAnimationCompat.setFraction(1.0f);
                WindowInsetsAnimationCompat.Impl21.dispatchOnEnd((View) this.second, windowInsetsAnimationCompat);
                return;
            // Removes the animator from both the map, where it is a key, and the Transition's
            // list, undoing the add made in onAnimationStart.
            case 3:
                ((androidx.collection.ArrayMap) this.first).remove(animator);
                ((Transition) this.second).mCurrentAnimators.remove(animator);
                return;
            default:
                NavigationView navigationView = (NavigationView) this.second;
                DrawerLayout drawerLayout = (DrawerLayout) this.first;
                // Passing false closes the drawer at once, without a slide of its own.
                drawerLayout.closeDrawer(navigationView, false);
                // Sets the drawer scrim back to a fixed ARGB color after closing.
                drawerLayout.setScrimColor(-1728053248);
                return;
        }
        ((CircularRevealWidget) this.first).setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kind 1 forwards cancellation. The framework still calls onAnimationEnd after a
        // cancel, so the end cleanup of the other kinds runs anyway.
        switch (this.kind) {
            case 1:
                ((ViewPropertyAnimatorListener) this.first).onAnimationCancel((View) this.second);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Kind 2 and the drawer kind do nothing at start.
        switch (this.kind) {
            case 0:
                ((CircularRevealWidget) this.first).setCircularRevealOverlayDrawable((Drawable) this.second);
                return;
            case 1:
                ((ViewPropertyAnimatorListener) this.first).onAnimationStart((View) this.second);
                return;
            case 3:
                ((Transition) this.second).mCurrentAnimators.add(animator);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Builds a kind-3 listener. The transition goes into second and the map into first, matching
     * the casts in the callbacks.
     */
    public MultiAnimatorListener(Transition transition, androidx.collection.ArrayMap runningAnimators) {
        this.kind = 3;
        this.second = transition;
        this.first = runningAnimators;
    }
}
