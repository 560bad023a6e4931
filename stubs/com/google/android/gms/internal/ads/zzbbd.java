// Stand-in for Google Mobile Ads' fetched content store (obfuscated name kept).
package com.google.android.gms.internal.ads;

public class zzbbd {
    public void zzb(zzbbc content) {
    }

    public boolean zzd(zzbbc content) {
        return false;
    }
}
