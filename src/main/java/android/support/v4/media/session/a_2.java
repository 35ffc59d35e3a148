/*
 * Holds two stateless helpers: one builds request headers from the global login state, and one
 * turns dp into unrounded pixels.
 */
package android.support.v4.media.session;

import android.content.res.Resources;

import globals.AppGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that were merged into one class: the request headers ParamsInterceptor adds, and
 * dp to pixels.
 */
public final class a_2 {
    private a_2() {}

    /**
     * The headers for a request whose form fields are params: the login token under "token" while
     * a user is logged in, else none.
     */
    public static Map<String, String> C(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        // The token header depends only on AppGlobals, and a logged-out user gets an empty map.
        if (AppGlobals.INSTANCE.isLoggedIn()) {
            headers.put("token", AppGlobals.INSTANCE.getToken());
        }
        return headers;
    }

    /** dp to pixels. */
    public static float t(float dp) {
        // There is no rounding here, unlike ScreenUtils.dp2px: 10 dp at density 2.75 returns 27.5.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
