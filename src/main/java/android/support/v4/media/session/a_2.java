package android.support.v4.media.session;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.material.math.MathUtils;
import com.google.android.material.motion.MotionUtils;

import globals.AppGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that were merged into one class: the request headers ParamsInterceptor adds, and
 * small maths, size and theme lookups.
 */
public final class a_2 {
    private a_2() {}

    /**
     * The headers for a request whose form fields are params: the login token under "token" while
     * a user is logged in, else none.
     */
    public static Map<String, String> C(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        if (AppGlobals.INSTANCE.isLogin()) {
            headers.put("token", AppGlobals.INSTANCE.getToken());
        }
        return headers;
    }

    /** Linear interpolation from start to end. */
    public static float G(float start, float end, float fraction) {
        return MathUtils.lerp(start, end, fraction);
    }

    /** A duration from the theme attribute attr, or defaultValue. */
    public static int N(Context context, int attr, int defaultValue) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultValue);
    }

    /** An interpolator from the theme attribute attr, or defaultValue. */
    public static TimeInterpolator O(Context context, int attr, TimeInterpolator defaultValue) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultValue);
    }

    /** dp to pixels. */
    public static float t(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
