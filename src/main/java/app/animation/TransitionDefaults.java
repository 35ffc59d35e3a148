/*
 * Holds one private empty RectF constant and nothing else.
 */
package app.animation;

import android.graphics.RectF;

public abstract class TransitionDefaults {
    private static final RectF NO_BOUNDS = new RectF();
}
