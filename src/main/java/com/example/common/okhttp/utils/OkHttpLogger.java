/*
 * Logs under the tag OkHttp only while the static debug flag is true.
 */
package com.example.common.okhttp.utils;

import android.util.Log;

public class OkHttpLogger {

    private static boolean debug = false;

    public static void e(String text) {
        if (debug) Log.e("OkHttp", text);
    }

}
