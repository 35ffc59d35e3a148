/*
 * Hands back the drawable held inside a compat wrapper by delegating to DrawableCompat.unwrap; the
 * class keeps no state and cannot be instantiated.
 */
package android.support.v4.media.session;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The drawable inside a compat wrapper.
 */
public final class DrawableHelper {
    private DrawableHelper() {}

    public static Drawable unwrap(Drawable drawable) {
        return DrawableCompat.unwrap(drawable);
    }
}
