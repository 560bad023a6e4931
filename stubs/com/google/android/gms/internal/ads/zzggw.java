// Stand-in for the ads SDK's future failure access (obfuscated name kept): the stored failure, if any.
package com.google.android.gms.internal.ads;

public abstract class zzggw {
    public Throwable failure;
}
