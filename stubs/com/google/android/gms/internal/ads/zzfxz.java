// Stand-in for the ads SDK's MoreObjects (obfuscated name kept).
package com.google.android.gms.internal.ads;

public final class zzfxz {
    private zzfxz() {
    }

    public static zzfxy zza(Object self) {
        return new zzfxy(self.getClass().getSimpleName());
    }
}
