/*
 * Routes Animator lifecycle callbacks to one of many unrelated owners, chosen by an integer kind
 * fixed at construction. Each callback switches on kind and casts the stored target to the type
 * that kind expects. It then clears animator fields, advances state or notifies listeners on that
 * target. A kind with no branch in a given callback falls through to the adapter's empty default.
 * The kind passed in must match the target's real type, or the cast throws ClassCastException.
 */
package app.callback;

import app.animation.AnimationHandler;
import app.detection.DetectionDataBinding;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.google.android.material.progressindicator.DrawableWithAnimatedVisibilityChange;
import app.motion.SlideController;
import app.overlay.OverlayHolder;
import app.overlay.SearchBarUtils;
import com.google.android.material.progressindicator.LinearIndeterminateDisjointAnimatorDelegate;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.transition.ViewTransition;
import app.ui.listener.ShapeTextDrawable;
import app.widget.OverlayView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

// One animator listener shared by several owners; "kind" selects which target and handling applies.
public final class AnimatorCallbackDispatcher extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback. Values 0 to 14 each have a branch in at least one
     * callback; any other value reaches only the default paths.
     */
    public final int kind;
    /**
     * Owner for the chosen kind, held in a plain strong field for the listener's lifetime; only
     * the kind 11 branch checks it for null.
     */
    public final Object target;


    /**
     * Arguments come as (owner, kind), the reverse of the order the fields are declared in.
     */
    public AnimatorCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kinds 4 and 8 react to cancellation. Kind 8 clears exactly the same two fields as
        // its end branch, so the fling flag is reset whichever way the top animator stops.
        switch (this.kind) {
            case 4:
                ((AnimationHandler) this.target).onCancel();
                return;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Kind 0 resets the holder and then starts the holder's own animator again, so
                // each end triggers the next run and the animation loops from this listener.
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                dropdownHolder.reset();
                dropdownHolder.animator.start();
                return;
            case 1:
                ((ExpandableTransformationBehavior) this.target).currentAnimation = null;
                return;
            case 2:
                ((HideBottomViewOnScrollBehavior) this.target).currentAnimator = null;
                return;
            case 3:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Kind 3 sets the sheet's internal state to 5. It then requests layout of the
                // sheet view only if the view reference exists and has not been cleared; kind 13
                // repeats this for a side sheet.
                bottomSheetBehavior.setStateInternal(5);
                Reference reference = bottomSheetBehavior.viewRef;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.viewRef.get()).requestLayout();
                    return;
                }
                return;
            case 4:
                ((AnimationHandler) this.target).onEnd();
                return;
            case 5:
                DetectionDataBinding detectionDataBinding = (DetectionDataBinding) this.target;
                // The animator is cleared only if the ending animator is the one the binding still
                // holds, so an older animator finishing late cannot wipe out a newer one.
                if (((ValueAnimator) detectionDataBinding.animator) == animator) {
                    detectionDataBinding.animator = null;
                    return;
                }
                return;
            case 6:
                // Zero-duration animators are ignored, but a null animator still runs the branch.
                // If the spinner is back at 0 and the state is neither None, opening nor dragging,
                // the state is reset to None. Otherwise the vice state is synced to the current
                // state when the two differ.
                if (animator == null || animator.getDuration() != 0) {
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                    smartRefreshLayout.reboundAnimator = null;
                    if (smartRefreshLayout.mSpinner == 0) {
                        RefreshState refreshPhase = smartRefreshLayout.mState;
                        RefreshState none = RefreshState.None;
                        if (refreshPhase != none && !refreshPhase.isOpening && !refreshPhase.isDragging) {
                            smartRefreshLayout.notifyStateChanged(none);
                            return;
                        }
                    }
                    RefreshState currentPhase = smartRefreshLayout.mState;
                    if (currentPhase != smartRefreshLayout.mViceState) {
                        smartRefreshLayout.setViceState(currentPhase);
                        return;
                    }
                    return;
                }
                return;

            case 7:
                ((ViewTransition) this.target).end();
                // The listener unregisters itself after ending the transition, so a later run of
                // the same animator does not call end() again.
                animator.removeListener(this);
                return;
            case 8:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            case 9:
                DrawableWithAnimatedVisibilityChange animatedDrawable = (DrawableWithAnimatedVisibilityChange) this.target;
                // The callbacks are copied before notifying, so a callback that adds or removes
                // callbacks during the loop does not disturb the iteration. The start branch uses
                // the same copy-then-notify pattern.
                ArrayList arrayList = new ArrayList(animatedDrawable.animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Animatable2Compat.AnimationCallback) arrayList.get(i)).onAnimationEnd(animatedDrawable);
                }
                return;
            case 10:
                SlideController slideController = (SlideController) this.target;
                // Translation and the controller's offset are both returned to zero, keeping the
                // view and the recorded offset in agreement.
                slideController.view.setTranslationY(0.0f);
                slideController.setOffset(0.0f);
                return;
            case 11:
                View view = (View) this.target;
                // target may be null, in which case nothing is made visible.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 13:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.setStateInternal(5);
                Reference reference2 = sideSheetBehavior.viewRef;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.viewRef.get()).requestLayout();
                    return;
                }
                return;
            case 14:
                super.onAnimationEnd(animator);
                OverlayView overlayView = (OverlayView) this.target;
                // The overlay is looked up once, and then every drawable listed on the overlay
                // view is removed from it.
                OverlayHolder overlayHolder = SearchBarUtils.getOverlay(overlayView);
                Iterator it = overlayView.overlayDrawables.iterator();
                while (it.hasNext()) {
                    final ViewOverlay viewOverlay = (ViewOverlay) overlayHolder.overlay;
                    viewOverlay.remove((ShapeTextDrawable) it.next());
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 12:
                super.onAnimationRepeat(animator);
                LinearIndeterminateDisjointAnimatorDelegate progressColorAnimator = (LinearIndeterminateDisjointAnimatorDelegate) this.target;
                // Advances the colour index cyclically; with 3 indicator colours, successive
                // repeats give 0, 1, 2, 0. The colours array must not be empty, since modulo by a
                // zero length throws ArithmeticException.
                progressColorAnimator.indicatorColorIndex = (progressColorAnimator.indicatorColorIndex + 1) % progressColorAnimator.baseSpec.indicatorColors.length;
                progressColorAnimator.dirtyColors = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 4:
                ((AnimationHandler) this.target).onStart(animator);
                return;
            case 9:
                DrawableWithAnimatedVisibilityChange animatedDrawable = (DrawableWithAnimatedVisibilityChange) this.target;
                ArrayList arrayList = new ArrayList(animatedDrawable.animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((Animatable2Compat.AnimationCallback) arrayList.get(i)).onAnimationStart(animatedDrawable);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
