/*
 * Maintains a CircularRevealWidget around a reveal animation. Kind 0 writes a Float.MAX_VALUE
 * reveal radius when the animation ends. Kind 1 destroys the reveal cache at start and rebuilds it
 * at end, and other non-zero kinds only rebuild it at end.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final CircularRevealWidget owner;

    public RevealAnimatorListener(CircularRevealWidget revealWidget, int i) {
        this.kind = i;
        this.owner = revealWidget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                CircularRevealWidget revealWidget = this.owner;
                RevealInfo revealInfo = revealWidget.getRevealInfo();
                // The info is read, changed and then passed back through setRevealInfo, because
                // setRevealInfo is the call that applies it.
                revealInfo.radius = Float.MAX_VALUE;
                revealWidget.setRevealInfo(revealInfo);
                break;
            default:
                // Rebuilding the cache at end pairs with its destruction at start for kind 1.
                this.owner.buildCircularRevealCache();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                this.owner.destroyCircularRevealCache();
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
