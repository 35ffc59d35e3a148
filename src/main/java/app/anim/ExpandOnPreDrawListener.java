/*
 * Applies an ExpandableBehavior's expand or collapse update just before the next draw of a view,
 * once. On its first pre-draw pass it removes itself. It then forwards the change only if the
 * behavior's current state still equals the state recorded at construction, reading the expanded
 * flag from the widget cast to FloatingActionButton.
 */
package app.anim;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedId;
    public final ExpandableWidget fab;

    public ExpandOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, ExpandableWidget expandingWidget) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedId = i;
        this.fab = expandingWidget;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first makes this a one-shot callback; left registered, it would re-apply
        // the state on every frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // If the behavior's state changed between scheduling and this draw, the update is dropped.
        if (expandableBehavior.currentState == this.expandedId) {
            ExpandableWidget expandingWidget = this.fab;
            FloatingActionButton floatingActionButton = (FloatingActionButton) expandingWidget;
            View view = this.view;
            // The expanded flag comes from the widget itself, and the last argument is false, so
            // the new state is applied without animation.
            expandableBehavior.onExpandedStateChange((View) expandingWidget, view, floatingActionButton.isExpanded(), false);
        }
        // Returning false cancels the current drawing pass, so the old state is not drawn for this
        // frame.
        return false;
    }
}
