/*
 * Passes error messages to android.util.Log under the caller's tag, and throwables as warnings
 * under the fixed tag "Gathering".
 */
package com.zenmebex.android.util;

/**
 * The app's logging, written through android.util.Log.
 */
public final class Log {

    private static final String TAG = "Gathering";

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void printStackTrace(Throwable throwable) {
        android.util.Log.w(TAG, throwable);
    }
}
