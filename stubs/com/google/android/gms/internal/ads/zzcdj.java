// Stand-in for Google Mobile Ads' video player listener (obfuscated name kept).
package com.google.android.gms.internal.ads;

public interface zzcdj {
    void zzf();
}
