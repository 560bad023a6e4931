// Stand-in for the ads SDK's future failure reader (obfuscated name kept).
package com.google.android.gms.internal.ads;

public final class zzggx {
    private zzggx() {
    }

    public static Throwable zza(zzggw future) {
        return future.failure;
    }
}
