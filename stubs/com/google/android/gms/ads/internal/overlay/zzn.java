// Stand-in for Google Mobile Ads' overlay launcher (obfuscated name kept): no overlay activity here.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public final class zzn {
    private zzn() {
    }

    public static void zza(Context context, AdOverlayInfoParcel info, boolean forceNewTask) {
    }
}
