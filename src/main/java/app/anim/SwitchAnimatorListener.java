/*
 * One listener class covering five animation patterns chosen by kind, with a single boolean that
 * some kinds use as a cancel flag and others as a mode flag. Kind 0 shows or hides a view. Kind 1
 * drives a FastScroller's show and hide state, and kind 2 releases a SmartRefreshLayout footer
 * after a load-finish animation. Kind 3 shows a tab container, and kind 4 fades search content and
 * resets a clipped layout at its start and end.
 */
package app.anim;

import app.databinding.SearchTransitionController;
import app.refresh.RefreshTask;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;
import androidx.recyclerview.widget.FastScroller;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    /**
     * Kinds 1 and 3 set this when the animation is cancelled; kinds 0, 2 and 4 treat it as a mode
     * flag given at construction.
     */
    public boolean cancelled;
    public final Object target;

    public SwitchAnimatorListener(View view, boolean z) {
        this.kind = 0;
        this.cancelled = false;
        this.target = view;
        this.cancelled = z;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kinds 1 and 3 record cancellation. onAnimationEnd still runs after a cancel and
        // reads the flag.
        switch (this.kind) {
            case 1:
                this.cancelled = true;
                break;
            case 3:
                this.cancelled = true;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // With the flag false, kind 0 hides the view at the end. With it true, the view is
                // shown at start and left alone at end.
                if (!this.cancelled) {
                    ((View) this.target).setVisibility(View.INVISIBLE);
                    break;
                }
                break;
            case 1:
                if (!this.cancelled) {
                    FastScroller scroller = (FastScroller) this.target;
                    // The animator's final value gives the direction. A hide that ran from 1 to 0
                    // ends at 0.0, so the state becomes 0; any other value means a show finished,
                    // so the state becomes 2 and the RecyclerView is redrawn.
                    if (((Float) scroller.mShowHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                        scroller.mAnimationState = 0;
                        scroller.setState(0);
                        break;
                    } else {
                        scroller.mAnimationState = 2;
                        scroller.mRecyclerView.invalidate();
                        break;
                    }
                } else {
                    // A cancelled run only clears the flag, so the next run of the same animator
                    // is not treated as cancelled.
                    this.cancelled = false;
                    break;
                }
            case 2:
                // A zero-duration animator skips all footer work; a null animator is still
                // handled.
                if (animator == null || animator.getDuration() != 0) {
                    RefreshTask task = (RefreshTask) this.target;
                    // The footer is unlocked whatever the flag says.
                    task.refreshLayout.mFooterLocked = false;
                    if (this.cancelled) {
                        // For kind 2 the flag means no more data, not cancellation.
                        task.refreshLayout.setNoMoreData(true);
                    }
                    SmartRefreshLayout smartRefreshLayout = task.refreshLayout;
                    // Only a layout still in LoadFinish is moved to None; if its state changed
                    // during the animation, it is left alone.
                    if (smartRefreshLayout.mState == RefreshState.LoadFinish) {
                        smartRefreshLayout.notifyStateChanged(RefreshState.None);
                        break;
                    }
                }
                break;
            case 3:
                if (!this.cancelled) {
                    ScrollingTabContainerView scrollingTabContainerView = (ScrollingTabContainerView) this.target;
                    // A completed run makes the container visible; a cancelled run leaves its
                    // visibility unchanged.
                    scrollingTabContainerView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                // The end alpha is the opposite of the start alpha: flag false goes from 1 at
                // start to 0 at end, and flag true goes from 0 to 1.
                float f = this.cancelled ? 1.0f : 0.0f;
                SearchTransitionController searchTransitionController = (SearchTransitionController) this.target;
                SearchTransitionController.applyContentAlpha(searchTransitionController, f);
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) searchTransitionController.clippableLayout;
                // Clears the clip bounds and corner radius, so the layout is not left clipped to
                // its animated shape.
                clippableRoundedCornerLayout.resetClipBoundsAndCornerRadius();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                if (this.cancelled) {
                    ((View) this.target).setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 3:
                ((ScrollingTabContainerView) this.target).setVisibility(View.VISIBLE);
                // Clears the flag at start, so a cancel from an earlier run does not stop this
                // run's end from showing the container.
                this.cancelled = false;
                break;
            case 4:
                float f = this.cancelled ? 0.0f : 1.0f;
                SearchTransitionController.applyContentAlpha((SearchTransitionController) this.target, f);
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    public SwitchAnimatorListener(Object obj, boolean z, int i) {
        this.kind = i;
        this.cancelled = false;
        this.target = obj;
        this.cancelled = z;
    }

    /**
     * Leaves the flag false, so kinds 1 and 3 start out not cancelled.
     */
    public SwitchAnimatorListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
        this.cancelled = false;
    }
}
