// Stand-in for the ads SDK's Futures.getDone (obfuscated name kept).
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class zzgft {
    private zzgft() {
    }

    public static Object zzp(Future future) throws ExecutionException {
        return futures.AdGate.getDone(future);
    }
}
