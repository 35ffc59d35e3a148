/*
 * Converts dp to whole pixels and reads the screen width, both from the system display metrics
 * rather than from an app context.
 */
package android.support.v4.media.session;

import android.content.res.Resources;

/**
 * Screen sizes in pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {}

    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
