// Stand-in for Google Mobile Ads' fetched content (obfuscated name kept): the fetch settings it was made with.
package com.google.android.gms.internal.ads;

public class zzbbc {
    public int k;

    public zzbbc(int h, int i, int j, int k, int l, int m, int n, boolean q) {
    }

    public void zzm() {
    }
}
