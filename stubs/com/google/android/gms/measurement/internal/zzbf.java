// Stand-in for Firebase Analytics' flag definitions (obfuscated name kept).
package com.google.android.gms.measurement.internal;

public final class zzbf {
    public static final Object zzcf = "measurement.rb.attribution.service";

    private zzbf() {
    }
}
