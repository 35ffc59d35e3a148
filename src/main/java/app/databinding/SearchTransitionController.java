/*
 * Builds translation animators that move a toolbar's navigation button, its action menu or any
 * given icon from searchBar's position to the view's own layout position: each animator runs from
 * an offset computed by the calculate methods down to zero. X offsets come from searchBar's edges,
 * margins and padding; the Y offset compares searchBar's vertical centre with anchorView's. All of
 * them read current layout bounds, so they are meaningful only after layout. applyContentAlpha
 * sets one shared alpha on several content views.
 */
package app.databinding;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ReversableAnimatedValueInterpolator;
import com.google.android.material.internal.ToolbarUtils;

/**
 * The product transfer popup's view binding (its fields hold the popup's views), with the icon
 * animations of a SearchBar to SearchView transition: the nav button, menu and icons slide from the
 * SearchBar's place. Fields are typed as View or Object; applyContentAlpha and createExitAnimator
 * cast searchView and toolbar to SearchView and MaterialToolbar.
 */
public final class SearchTransitionController implements ViewBinding {
    public final @NonNull View container;
    public final @NonNull View clippableLayout;
    /**
     * Returned by getRoot; calculateEndTranslationX subtracts its width, and applyContentAlpha
     * checks whether it is a SearchView before touching the toolbar menu.
     */
    public final @NonNull ViewGroup searchView;
    public final @NonNull Object transitionState;
    public final @NonNull View navigationButton;
    public final @NonNull TextView editText;
    public final @NonNull TextView titleText;
    public final @NonNull View touchObserverLayout;
    public final @NonNull View frameContainer;
    /**
     * Its vertical centre is the point calculateTranslationY measures searchBar's centre against.
     */
    public final @NonNull View anchorView;
    /**
     * Used by the animation methods only when it is a MaterialToolbar; any other view leaves out
     * the nav-button and menu animations.
     */
    public final @NonNull View toolbar;
    public final @NonNull View actionToolbar;
    public final @NonNull View actionView;
    /**
     * Every calculate method reads the SearchBar's edges from it, so it must be set before an exit
     * or icon animator is built.
     */
    public @Nullable View searchBar;
    public @Nullable Object currentAnimator;

    // Used when the fields hold the views of an inflated layout
    public SearchTransitionController(BLLinearLayout searchView, BLEditText clippableLayout, BLEditText frameContainer,
            ImageView anchorView, RoundedImageView toolbar, BLLinearLayout container, BLTextView actionToolbar,
            MediumBoldTextView actionView, MediumBoldTextView touchObserverLayout, BLTextView editText,
            MediumBoldTextView transitionState, TextView titleText, MediumBoldTextView currentAnimator,
            BLTextView navigationButton, MediumBoldTextView searchBar) {
        // Here searchView and toolbar receive the layout's views, so the SearchView and
        // MaterialToolbar casts in the animation methods do not hold for this instance.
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
     * Sets one alpha on navigationButton, actionView and touchObserverLayout; View alpha runs from
     * 0 (transparent) to 1 (opaque).
     */
    public static void applyContentAlpha(@NonNull SearchTransitionController controller, float alpha) {
        controller.navigationButton.setAlpha(alpha);
        controller.actionView.setAlpha(alpha);
        controller.touchObserverLayout.setAlpha(alpha);
        // The action menu is faded only when searchView is a SearchView with animated menu items
        // and toolbar is a MaterialToolbar; otherwise only the three views above change.
        if (controller.searchView instanceof SearchView && controller.toolbar instanceof MaterialToolbar
                && ((SearchView) controller.searchView).isMenuItemsAnimated()) {
            View actionMenuView = ToolbarUtils.getActionMenuView((MaterialToolbar) controller.toolbar);
            if (actionMenuView != null) {
                actionMenuView.setAlpha(alpha);
            }
        }
    }

    /**
     * Builds one set for the toolbar's navigation button and action menu; show true gives 300 ms
     * and the plain interpolator, false gives 250 ms and its reversed form.
     */
    public @NonNull AnimatorSet createExitAnimator(boolean show) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A toolbar that is not a MaterialToolbar gives null, which skips both branches and
        // returns an empty set that still carries the duration and interpolator.
        MaterialToolbar toolbar = this.toolbar instanceof MaterialToolbar ? (MaterialToolbar) this.toolbar : null;
        ImageButton navButton = toolbar != null ? ToolbarUtils.getNavigationIconButton(toolbar) : null;
        if (navButton != null) {
            // The button starts at the start-edge offset and animates to 0, its own layout
            // position; Y uses the shared centre offset.
            ValueAnimator translateXAnimator = ValueAnimator.ofFloat((float) calculateStartTranslationX(navButton), 0.0f);
            translateXAnimator.addUpdateListener(MultiViewUpdateListener.translationXListener(navButton));
            ValueAnimator translateYAnimator = ValueAnimator.ofFloat((float) calculateTranslationY(), 0.0f);
            translateYAnimator.addUpdateListener(MultiViewUpdateListener.translationYListener(navButton));
            animatorSet.playTogether(translateXAnimator, translateYAnimator);
        }
        View actionMenuView = toolbar != null ? ToolbarUtils.getActionMenuView(toolbar) : null;
        if (actionMenuView != null) {
            // The menu sits at the end side, so its X starts from the end-edge offset instead of
            // the start-edge one.
            ValueAnimator menuAnimator = ValueAnimator.ofFloat((float) calculateEndTranslationX(actionMenuView), 0.0f);
            menuAnimator.addUpdateListener(MultiViewUpdateListener.translationXListener(actionMenuView));
            ValueAnimator menuAnimator2 = ValueAnimator.ofFloat((float) calculateTranslationY(), 0.0f);
            menuAnimator2.addUpdateListener(MultiViewUpdateListener.translationYListener(actionMenuView));
            // Each playTogether call adds its own pair; animators with no ordering between them
            // all start when the set starts, so button and menu move in parallel.
            animatorSet.playTogether(menuAnimator, menuAnimator2);
        }
        animatorSet.setDuration(show ? 300L : 250L);
        animatorSet.setInterpolator(ReversableAnimatedValueInterpolator.of(show, AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR));
        return animatorSet;
    }

    public int calculateEndTranslationX(View view) {
        // The view's layout params must be MarginLayoutParams; any other type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = MarginLayoutParamsCompat.getMarginEnd(lp);

        // In RTL the end side is searchBar's left edge, e.g. left 80 minus margin 16 gives 64.
        boolean isRtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(searchBar);
        if (isRtl) {
            int searchBarLeft = searchBar.getLeft();
            return searchBarLeft - margin;
        } else {
            // In LTR, e.g. searchBar right 1000, searchView width 1080, margin 16: 1000 - 1080 =
            // -80, plus 16 gives -64, a shift 64 px left.
            int searchBarRight = searchBar.getRight() - searchView.getWidth();
            return searchBarRight + margin;
        }
    }

    /**
     * Mirrors calculateEndTranslationX for the start side, and also counts searchBar's start
     * padding.
     */
    public int calculateStartTranslationX(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int margin = MarginLayoutParamsCompat.getMarginStart(lp);
        int padding = ViewCompat.getPaddingStart(searchBar);

        boolean isRtl = com.google.android.material.internal.ViewUtils.isLayoutRtl(searchBar);
        if (isRtl) {
            int searchBarWidth = searchBar.getWidth();

            // RTL example: width 1000, right 1040, margin 16, padding 24 gives 1000 - 1040 + 16 -
            // 24 = -48.
            return searchBarWidth - searchBar.getRight() + margin - padding;
        } else {
            int searchBarLeft = searchBar.getLeft();

            // LTR example: left 40, margin 16, padding 24 gives 40 - 16 + 24 = 48.
            return searchBarLeft - margin + padding;
        }
    }

    /**
     * Returns how far searchBar's vertical centre lies below anchorView's, e.g. anchor 100 to 140
     * (centre 120) and searchBar 200 to 256 (centre 228) give 108; integer division drops half
     * pixels, so 0 to 5 has centre 2.
     */
    public int calculateTranslationY() {
        int anchorTop = anchorView.getTop();
        int anchorY = (anchorView.getBottom() + anchorTop) / 2;
        int searchBarTop = searchBar.getTop();
        return (searchBar.getBottom() + searchBarTop) / 2 - anchorY;
    }

    @Override
    public @NonNull View getRoot() {
        // Returns searchView, whichever view the constructor stored there.
        return searchView;
    }

    /**
     * isSearchView picks the start-edge offset, otherwise the end-edge one; enter picks 300 ms
     * with the plain interpolator or 250 ms with its reversed form; the set is returned unstarted.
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

}
