// Stand-in for a Play services auth internal (not served).
package com.google.android.gms.auth;

public final class zzl {
    /** Checks a service response. */
    public static void d(Object response) {
    }
}
