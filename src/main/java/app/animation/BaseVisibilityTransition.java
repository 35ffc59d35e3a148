/*
 * A Visibility transition that collects per-view animators from pluggable providers and plays them
 * as one set. When no duration or easing was set explicitly, it takes them from Material theme
 * attributes. onAppear and onDisappear both go through createAnimatorSet, and only the direction
 * flag differs. addAnimator asks each provider for an animator and collects whatever it returns.
 */
package app.animation;

import views.ViewFinder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

import com.google.android.material.animation.AnimationUtils;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

/**
 * Builds one AnimatorSet per view from the fade, scale and extra providers, in that order. onAppear
 * builds the entering set and onDisappear the leaving one.
 */
public abstract class BaseVisibilityTransition extends Visibility {
    public final FadeTransition fadeAnimator;
    /**
     * Raw list of extra TransitionAnimatorProvider instances, empty unless a caller adds to it.
     * createAnimatorSet casts every element to the provider type, so any other object added here
     * makes the cast fail.
     */
    public final ArrayList extraAnimators = new ArrayList();
    public final ScaleTransition scaleAnimator;

    public BaseVisibilityTransition(FadeTransition fadeAnimator, ScaleTransition scaleAnimator) {
        this.fadeAnimator = fadeAnimator;
        this.scaleAnimator = scaleAnimator;
    }

    /**
     * Skips both a null provider and a null animator, so a provider can opt out of one direction.
     * For example, ScaleTransition.createOut returns null while scaleOutEnabled is false, which
     * leaves only the fade on exit.
     */
    public static void addAnimator(ArrayList animators, TransitionAnimatorProvider provider, ViewGroup viewGroup, View view, boolean isEntering) {
        Animator animator;
        if (provider == null) {
            return;
        }
        if (isEntering) {
            animator = provider.createIn(view);
        } else {
            animator = provider.createOut(view);
        }
        if (animator != null) {
            animators.add(animator);
        }
    }

    @Override
    public final Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimatorSet(sceneRoot, view, true);
    }

    @Override
    public final Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimatorSet(sceneRoot, view, false);
    }

    public final AnimatorSet createAnimatorSet(ViewGroup sceneRoot, View view, boolean isEntering) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList animators = new ArrayList();

        addAnimator(animators, fadeAnimator, sceneRoot, view, isEntering);
        addAnimator(animators, scaleAnimator, sceneRoot, view, isEntering);

        for (TransitionAnimatorProvider provider: (ArrayList<TransitionAnimatorProvider>) extraAnimators) {
            addAnimator(animators, provider, sceneRoot, view, isEntering);
        }


        // The context from the scene root is what the theme attributes below are resolved against.
        Context context = sceneRoot.getContext();
        int durationAttr;
        if (isEntering) {
            durationAttr = MaterialFadeTransition.DURATION_MEDIUM4;
        } else {
            durationAttr = MaterialFadeTransition.DURATION_SHORT3;
        }

        // Duration and easing come from the theme unless they were set explicitly
        if (durationAttr != 0 && getDuration() == -1L) {
            // -1 is the Transition default for an unset duration. setDuration changes this
            // transition itself, so once one call resolves a value, later calls in either
            // direction keep it. The entering medium duration would then also govern a later exit.
            int durationFromTheme = com.google.android.material.motion.MotionUtils.resolveThemeDuration(context, durationAttr, -1);
            // If the theme does not define the attribute, the -1 default comes back and the
            // duration stays unset.
            if (durationFromTheme != -1) {
                setDuration(durationFromTheme);
            }
        }

        int easingAttr;
        if (isEntering) {
            easingAttr = MaterialFadeTransition.EASING_EMPHASIZED_DECELERATE;
        } else {
            easingAttr = MaterialFadeTransition.EASING_EMPHASIZED_ACCELERATE;
        }

        // The linear interpolator is the fallback returned when the easing attribute does not
        // resolve.
        LinearInterpolator linearInterpolator = (LinearInterpolator) AnimationUtils.LINEAR_INTERPOLATOR;
        // Likewise the interpolator is set only once, while it is null, with a linear interpolator as the
        // fallback passed in.
        if (easingAttr != 0 && getInterpolator() == null) {
            setInterpolator(com.google.android.material.motion.MotionUtils.resolveThemeInterpolator(context, easingAttr, linearInterpolator));
        }

        // The collected list goes to ViewFinder.playTogether with the fresh set. The set is
        // returned even when every provider returned null and the list is empty.
        ViewFinder.playTogether(animatorSet, animators);

        return animatorSet;
    }
}
