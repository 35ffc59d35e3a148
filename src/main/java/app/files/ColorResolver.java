/*
 * Returns the resolved colour int through ContextCompat, so callers avoid the platform-version
 * check.
 */
package app.files;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource's value.
 */
public final class ColorResolver {
    private ColorResolver() {}

    public static int getColor(Context context, int id) { return ContextCompat.getColor(context, id); }
}
