package app.databinding;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.DrawableHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.anim.SwitchAnimatorListener;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import com.google.android.material.internal.RectEvaluator;
import com.google.android.material.internal.MultiViewUpdateListener;
import app.search.SearchTransitionState;
import app.transition.CornerRadiusUpdateListener;
import app.transition.TransitionEndListener;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ReversableAnimatedValueInterpolator;
import app.widget.MaterialArrowDrawable;
import app.widget.SearchBarUtils;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.internal.FadeThroughUpdateListener;

/**
 * Drives the animations between a SearchBar and a SearchView. Fields are typed as View or Object,
 * but the animation methods cast them to SearchView, MaterialToolbar, SearchTransitionState and
 * the like. They therefore only run against fields set by the SearchView constructor.
 */
public final class SearchTransitionController implements ViewBinding {
    public final @NonNull View container;
    public final @NonNull View clippableLayout;
    public final @NonNull ViewGroup searchView;
    /**
     * Holds a SearchTransitionState when built from a SearchView; createEnterAnimator reads its
     * start bounds, end bounds and start corner radius.
     */
    public final @NonNull Object transitionState;
    public final @NonNull View navigationButton;
    public final @NonNull TextView editText;
    public final @NonNull TextView titleText;
    public final @NonNull View touchObserverLayout;
    public final @NonNull View frameContainer;
    public final @NonNull View anchorView;
    public final @NonNull View toolbar;
    public final @NonNull View actionToolbar;
    public final @NonNull View actionView;
    /**
     * Null until assigned after construction. toggleTransition branches on it, and every calculate
     * method dereferences it, so it must be set before any enter or icon animator is built.
     */
    public @Nullable View searchBar;
    /**
     * When null, createEnterAnimator also adds the navigation icon animators and
     * createExitAnimator.
     */
    public @Nullable Object currentAnimator;

    // Used when the fields hold the views of an inflated layout
    public SearchTransitionController(BLLinearLayout searchView, BLEditText clippableLayout, BLEditText frameContainer,
            ImageView anchorView, RoundedImageView toolbar, BLLinearLayout container, BLTextView actionToolbar,
            MediumBoldTextView actionView, MediumBoldTextView touchObserverLayout, BLTextView editText,
            MediumBoldTextView transitionState, TextView titleText, MediumBoldTextView currentAnimator,
            BLTextView navigationButton, MediumBoldTextView searchBar) {
        // Here transitionState and currentAnimator receive views, so the casts in the animation
        // methods do not hold for this instance.
        this.searchView = searchView;
        this.clippableLayout = clippableLayout;
        this.frameContainer = frameContainer;
        this.anchorView = anchorView;
        this.toolbar = toolbar;
        this.container = container;
        this.actionToolbar = actionToolbar;
        this.actionView = actionView;
        this.touchObserverLayout = touchObserverLayout;
        this.editText = editText;
        this.transitionState = transitionState;
        this.titleText = titleText;
        this.currentAnimator = currentAnimator;
        this.navigationButton = navigationButton;
        this.searchBar = searchBar;
    }

    /**
     * Sets one alpha on navigationButton, actionView and touchObserverLayout. The toolbar menu
     * joins only when the SearchView animates menu items and the menu view is found.
     */
    public static void applyContentAlpha(@NonNull SearchTransitionController controller, float alpha) {
        controller.navigationButton.setAlpha(alpha);
        controller.actionView.setAlpha(alpha);
        controller.touchObserverLayout.setAlpha(alpha);
        if (((SearchView) controller.searchView).isMenuItemsAnimated()) {
            View actionMenuView = ToolbarUtils.getActionMenuView((MaterialToolbar) controller.toolbar);
            if (actionMenuView != null) {
                actionMenuView.setAlpha(alpha);
            }
        }
    }

    public void addNavigationIconAnimators(@NonNull AnimatorSet animatorSet) {
        ImageView navIcon = ToolbarUtils.getNavigationIconButton((MaterialToolbar) toolbar);
        if (navIcon == null) {
            return;
        }
        // Unwrapped so the instanceof checks below see the underlying drawable rather than a
        // wrapper.
        Drawable navIconDrawable = DrawableHelper.unwrap(navIcon.getDrawable());
        boolean animateNavigationIcon = ((SearchView) searchView).isAnimatedNavigationIcon();
        // Without animation, the icon is snapped straight to its final progress of 1.
        if (!animateNavigationIcon) {
            if (navIconDrawable instanceof DrawerArrowDrawable) {
                DrawerArrowDrawable progressDrawable = (DrawerArrowDrawable) navIconDrawable;
                // Skips the redraw when the drawable is already at full progress.
                if (progressDrawable.getProgress() != 1.0f) {
                    progressDrawable.setProgress(1.0f);
                    progressDrawable.invalidateSelf();
                }
            }
            if (navIconDrawable instanceof MaterialArrowDrawable) {
                ((MaterialArrowDrawable) navIconDrawable).setProgress(1.0f);
            }
            return;
        }

        // These run 0 to 1 alongside whatever the caller already put in animatorSet; the set's own
        // duration and interpolator then apply to them.
        if (navIconDrawable instanceof DrawerArrowDrawable) {
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            progressAnimator.addUpdateListener(animation -> ((DrawerArrowDrawable) navIconDrawable).setProgress((Float) animation.getAnimatedValue()));
            animatorSet.playTogether(progressAnimator);
        }
        if (navIconDrawable instanceof MaterialArrowDrawable) {
            ValueAnimator arrowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            arrowAnimator.addUpdateListener(animation -> ((MaterialArrowDrawable) navIconDrawable).setProgress((Float) animation.getAnimatedValue()));
            animatorSet.playTogether(arrowAnimator);
        }
    }

    /**
     * Slides the toolbar's nav button and menu from the SearchBar's positions back to zero offset.
     * Duration and interpolator set on the AnimatorSet override those of its children.
     */
    public @NonNull AnimatorSet createExitAnimator(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        MaterialToolbar toolbar = (MaterialToolbar) this.toolbar;
        ImageButton navButton = ToolbarUtils.getNavigationIconButton(toolbar);
        if (navButton != null) {
            // The start X is the nav button's offset toward the SearchBar's start edge, from
            // calculateStartTranslationX.
            ValueAnimator translateXAnimator = ValueAnimator.ofFloat((float) calculateStartTranslationX(navButton), 0.0f);
            translateXAnimator.addUpdateListener(MultiViewUpdateListener.translationXListener(navButton));
            ValueAnimator translateYAnimator = ValueAnimator.ofFloat((float) calculateTranslationY(), 0.0f);
            translateYAnimator.addUpdateListener(MultiViewUpdateListener.translationYListener(navButton));
            animatorSet.playTogether(translateXAnimator, translateYAnimator);
        }
        View actionMenuView = ToolbarUtils.getActionMenuView(toolbar);
        if (actionMenuView != null) {
            ValueAnimator menuAnimator = ValueAnimator.ofFloat((float) calculateEndTranslationX(actionMenuView), 0.0f);
            menuAnimator.addUpdateListener(MultiViewUpdateListener.translationXListener(actionMenuView));
            ValueAnimator menuAnimator2 = ValueAnimator.ofFloat((float) calculateTranslationY(), 0.0f);
            menuAnimator2.addUpdateListener(MultiViewUpdateListener.translationYListener(actionMenuView));
            animatorSet.playTogether(menuAnimator, menuAnimator2);
        }
        // 300 ms when showing and 250 ms when hiding, the same pair used by the other full-length
        // animators here.
        animatorSet.setDuration(show ? 300L : 250L);
        animatorSet.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        return animatorSet;
    }

    public @NonNull AnimatorSet createEnterAnimator(boolean show) {
        AnimatorSet mainAnimatorSet = new AnimatorSet();
        // Toolbar icon animators are added only when currentAnimator holds nothing.
        if (currentAnimator == null) {
            AnimatorSet iconAnimatorSet = new AnimatorSet();
            addNavigationIconAnimators(iconAnimatorSet);
            iconAnimatorSet.setDuration(show ? 300L : 250L);
            iconAnimatorSet.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
            mainAnimatorSet.playTogether(iconAnimatorSet, createExitAnimator(show));
        }

        android.animation.TimeInterpolator interpolator = show ? AnimationUtils.LINEAR_INTERPOLATOR : AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR;
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        long alphaDuration = show ? 300L : 250L;
        alphaAnimator.setDuration(alphaDuration);
        alphaAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, interpolator));
        alphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(container));

        SearchTransitionState state = (SearchTransitionState) this.transitionState;
        Rect startBounds = state.startBounds;
        Rect endBounds = state.endBounds;
        SearchView searchView = (SearchView) this.searchView;

        float startCornerSize, endCornerSize;

        // Falls back to the SearchView's current frame when the state has no recorded start
        // bounds.
        if (startBounds == null) {
            startBounds = new Rect(searchView.getLeft(), searchView.getTop(), searchView.getRight(), searchView.getBottom());
        }

        ClippableRoundedCornerLayout clippableLayout = (ClippableRoundedCornerLayout) this.clippableLayout;
        if (endBounds == null) {
            // End bounds default to a rectangle computed by SearchBarUtils from clippableLayout
            // and the SearchBar.
            endBounds = SearchBarUtils.calculateBounds(clippableLayout, (SearchBar) searchBar);
        }

        // Starts as a copy, so the evaluator never writes into endBounds itself.
        Rect currentBounds = new Rect(endBounds);
        startCornerSize = ((SearchBar) searchBar).getCornerSize();
        // Takes the larger radius, so the end corner is never smaller than the state's start
        // radius.
        endCornerSize = Math.max(clippableLayout.getCornerRadius(), state.getStartCornerRadius());

        // The evaluator writes into currentBounds, which the listener then applies
        ValueAnimator boundsAnimator = ValueAnimator.ofObject(new RectEvaluator(currentBounds), endBounds, startBounds);
        // Runs from endBounds to startBounds while the listener moves the corner size between
        // startCornerSize and endCornerSize.
        boundsAnimator.addUpdateListener(new CornerRadiusUpdateListener(this, startCornerSize, endCornerSize, currentBounds));
        boundsAnimator.setDuration(show ? 300L : 250L);
        boundsAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));

        // Navigation button fade
        ValueAnimator navButtonAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // When showing, a 250 ms delay plus a 50 ms run ends at 300 ms, together with the
        // full-length animators. When hiding, it runs 42 ms from the start.
        navButtonAnimator.setDuration(show ? 50L : 42L);
        navButtonAnimator.setStartDelay(show ? 250L : 0L);
        navButtonAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.LINEAR_INTERPOLATOR));
        navButtonAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(navigationButton));

        AnimatorSet menuFadeAnimatorSet = new AnimatorSet();
        ValueAnimator menuFadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // When showing, a 75 ms delay plus 150 ms ends at 225 ms; when hiding, it runs 83 ms with
        // no delay.
        menuFadeInAnimator.setDuration(show ? 150L : 83L);
        menuFadeInAnimator.setStartDelay(show ? 75L : 0L);
        menuFadeInAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.LINEAR_INTERPOLATOR));

        View actionView = this.actionView;
        View touchObserverLayout = this.touchObserverLayout;
        menuFadeInAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(actionView, touchObserverLayout));

        // The start offset is 5% of touchObserverLayout's height, halved; a 400 px height gives 10
        // px. The height is read at build time, so a view not yet laid out gives 0.
        ValueAnimator menuFadeTranslateAnimator = ValueAnimator.ofFloat(((float) touchObserverLayout.getHeight() * 0.050000012f) / 2.0f, 0.0f);
        menuFadeTranslateAnimator.setDuration(show ? 300L : 250L);
        menuFadeTranslateAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        menuFadeTranslateAnimator.addUpdateListener(MultiViewUpdateListener.translationYListener(actionView));

        // Starts at 0.95, the complement of the 5% factor above.
        ValueAnimator actionViewScaleAnimator = ValueAnimator.ofFloat(0.95f, 1.0f);
        actionViewScaleAnimator.setDuration(show ? 300L : 250L);
        actionViewScaleAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        actionViewScaleAnimator.addUpdateListener(MultiViewUpdateListener.scaleListener(touchObserverLayout));

        menuFadeAnimatorSet.playTogether(menuFadeInAnimator, menuFadeTranslateAnimator, actionViewScaleAnimator);

        // With isSearchView false, these offsets come from calculateEndTranslationX, the
        // SearchBar's end side.
        AnimatorSet frameContainerAnimatorSet = createIconAnimator(this.frameContainer, show, false);
        Toolbar actionToolbar = (Toolbar) this.actionToolbar;
        AnimatorSet actionMenuViewAnimatorSet = createIconAnimator(actionToolbar, show, false);

        ValueAnimator toolBarAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        toolBarAlphaAnimator.setDuration(show ? 300L : 250L);
        toolBarAlphaAnimator.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));

        if (searchView.isMenuItemsAnimated()) {
            ActionMenuView actionToolbarActionMenuView = ToolbarUtils.getActionMenuView(actionToolbar);
            ActionMenuView toolbarActionMenuView = ToolbarUtils.getActionMenuView((MaterialToolbar) this.toolbar);
            toolBarAlphaAnimator.addUpdateListener(new FadeThroughUpdateListener(actionToolbarActionMenuView, toolbarActionMenuView));
        }

        // The main set has no duration of its own, so each child keeps the timing set above.
        mainAnimatorSet.playTogether(
                alphaAnimator,
                boundsAnimator,
                navButtonAnimator,
                menuFadeAnimatorSet,
                frameContainerAnimatorSet,
                actionMenuViewAnimatorSet,
                toolBarAlphaAnimator,
                createIconAnimator(this.editText, show, true),
                createIconAnimator(this.titleText, show, true)
        );

        mainAnimatorSet.addListener(new SwitchAnimatorListener(this, show, 4));
        return mainAnimatorSet;
    }

    /**
     * Offset from the view to the SearchBar's end edge. LTR example: SearchBar right 1000,
     * searchView width 1080 and marginEnd 16 give -64. The view must have MarginLayoutParams or
     * the cast throws.
     */
    public int calculateEndTranslationX(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = MarginLayoutParamsCompat.getMarginEnd(lp);

        boolean isRtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(searchBar);
        if (isRtl) {
            int searchBarLeft = searchBar.getLeft();
            return searchBarLeft - margin;
        } else {
            int searchBarRight = searchBar.getRight() - searchView.getWidth();
            return searchBarRight + margin;
        }
    }

    /**
     * LTR example: SearchBar left 32, marginStart 16 and paddingStart 8 give 24. RTL uses the
     * SearchBar's width minus its right edge instead.
     */
    public int calculateStartTranslationX(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = MarginLayoutParamsCompat.getMarginStart(lp);
        int padding = ViewCompat.getPaddingStart(searchBar);

        boolean isRtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(searchBar);
        if (isRtl) {
            int searchBarWidth = searchBar.getWidth();

            return searchBarWidth - searchBar.getRight() + margin - padding;
        } else {
            int searchBarLeft = searchBar.getLeft();

            return searchBarLeft - margin + padding;
        }
    }

    /**
     * Difference between vertical centres, SearchBar minus anchorView. For an anchor at 0..56
     * (centre 28) and a bar at 100..156 (centre 128), the result is 100. Integer division drops
     * odd half pixels.
     */
    public int calculateTranslationY() {
        int anchorTop = anchorView.getTop();
        int anchorY = (anchorView.getBottom() + anchorTop) / 2;
        int searchBarTop = searchBar.getTop();
        return (searchBar.getBottom() + searchBarTop) / 2 - anchorY;
    }

    @Override
    public @NonNull View getRoot() {
        return searchView;
    }

    /**
     * Starts and returns a hiding animation: the enter animator when a SearchBar is set, otherwise
     * the collapse animator. The keyboard is hidden first only in adjust-nothing soft input mode.
     */
    public @NonNull AnimatorSet toggleTransition() {
        SearchView searchView = (SearchView) this.searchView;
        if (searchBar != null) {
            if (searchView.isAdjustNothingSoftInputMode()) {
                searchView.clearFocusAndHideKeyboard();
            }

            AnimatorSet enterAnimatorSet = createEnterAnimator(false);
            enterAnimatorSet.addListener(new TransitionEndListener(this, 1));
            enterAnimatorSet.start();
            return enterAnimatorSet;
        } else if (searchView.isAdjustNothingSoftInputMode()) {
            searchView.clearFocusAndHideKeyboard();
            AnimatorSet collapseAnimator = createCollapseAnimator(false);
            collapseAnimator.addListener(new TransitionEndListener(this, 3));
            collapseAnimator.start();
            return collapseAnimator;
        } else {
            AnimatorSet collapseAnimator = createCollapseAnimator(false);
            collapseAnimator.addListener(new TransitionEndListener(this, 3));
            collapseAnimator.start();
            return collapseAnimator;
        }
    }

    /**
     * Moves clippableLayout from its full height to zero offset and adds the nav icon animators.
     * The 350/300 ms on the set overrides every child's duration.
     */
    public @NonNull AnimatorSet createCollapseAnimator(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        View clippableLayout = this.clippableLayout;
        ValueAnimator translateYAnimator = ValueAnimator.ofFloat((float) clippableLayout.getHeight(), 0.0f);
        translateYAnimator.addUpdateListener(MultiViewUpdateListener.translationYListener(clippableLayout));

        animatorSet.playTogether(translateYAnimator);
        addNavigationIconAnimators(animatorSet);

        animatorSet.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        animatorSet.setDuration(show ? 350L : 300L);
        return animatorSet;
    }

    /**
     * isSearchView picks the start-edge offset, otherwise the end-edge offset. Both slide to zero
     * together with the shared vertical offset.
     */
    public @NonNull AnimatorSet createIconAnimator(@NonNull View view, boolean enter, boolean isSearchView) {
        float startTranslationX = (float) (isSearchView ? calculateStartTranslationX(view) : calculateEndTranslationX(view));
        ValueAnimator translateXAnimator = ValueAnimator.ofFloat(startTranslationX, 0.0f);
        translateXAnimator.addUpdateListener(MultiViewUpdateListener.translationXListener(view));

        ValueAnimator translateYAnimator = ValueAnimator.ofFloat((float) calculateTranslationY(), 0.0f);
        translateYAnimator.addUpdateListener(MultiViewUpdateListener.translationYListener(view));

        AnimatorSet childAnimatorSet = new AnimatorSet();
        childAnimatorSet.playTogether(translateXAnimator, translateYAnimator);
        childAnimatorSet.setDuration(enter ? 300L : 250L);
        childAnimatorSet.setInterpolator(ReversableAnimatedValueInterpolator.of(enter, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        return childAnimatorSet;
    }

    /**
     * Maps SearchView parts onto the generic fields; searchBar and currentAnimator stay null until
     * assigned.
     */
    public SearchTransitionController(@NonNull SearchView searchView) {
        this.searchView = searchView;
        container = searchView.scrim;
        clippableLayout = searchView.rootView;
        frameContainer = searchView.headerContainer;
        anchorView = searchView.toolbarContainer;
        toolbar = searchView.toolbar;
        actionToolbar = searchView.dummyToolbar;
        titleText = searchView.searchPrefix;
        editText = searchView.editText;
        navigationButton = searchView.clearButton;
        actionView = searchView.divider;
        touchObserverLayout = searchView.contentContainer;
        // Must come after clippableLayout is assigned, since the state is built from it.
        transitionState = new SearchTransitionState(clippableLayout);
    }
}
