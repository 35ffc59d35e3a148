/*
 * Thin static helpers: getColorStateList goes through AppCompatResources, which also resolves
 * AppCompat colour state list resources, and getString reads a string resource from the given
 * context.
 */
package app.res;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Colour state lists and strings from resources.
 */
public final class ColorStateListLoader {
    private ColorStateListLoader() {}

    public static ColorStateList getColorStateList(Context context, int id) { return AppCompatResources.getColorStateList(context, id); }

    public static String getString(Context context, int id) { return context.getString(id); }
}
