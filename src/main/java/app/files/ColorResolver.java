package app.files;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource's value, under the names its callers use.
 */
public final class ColorResolver {
    private ColorResolver() {}

    public static int getColor(Context context, int id) { return ContextCompat.getColor(context, id); }

    public static int resolve(Context context, int id) { return ContextCompat.getColor(context, id); }

    public static int resolveColor(Context context, int id) { return ContextCompat.getColor(context, id); }
}
