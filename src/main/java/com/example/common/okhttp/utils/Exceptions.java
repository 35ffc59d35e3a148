/*
 * Throws IllegalArgumentException whose text is String.format applied to msg and params.
 */
package com.example.common.okhttp.utils;

public class Exceptions {

    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
