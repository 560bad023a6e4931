// Stand-in for SafeDK's hook that its build plugin injects into Application.onCreate (the SDK is
// not available here): does nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
