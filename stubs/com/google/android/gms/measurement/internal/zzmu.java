// Stand-in for Firebase Analytics' trigger URI (obfuscated name kept): URI, source and timestamp.
package com.google.android.gms.measurement.internal;

public class zzmu {
    public String zza;
    public long zzb;
    public int zzc;
}
