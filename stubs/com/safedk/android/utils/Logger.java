// Stand-in for SafeDK's logger: the SafeDK build plugin injects Logger.d calls before startActivity and
// Application.onCreate; here they go to logcat.
package com.safedk.android.utils;

public final class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
