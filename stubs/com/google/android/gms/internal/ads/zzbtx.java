// Stand-in for Google Mobile Ads' overlay opener (obfuscated name kept): its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbtx {
    public final Context a;

    public zzbtx(Context context) {
        this.a = context;
    }
}
