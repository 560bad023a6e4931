// Stand-in for the ads SDK's builder checks (obfuscated name kept): a required module must be set.
package com.google.android.gms.internal.ads

object zzhkx {
    /** A provided value must not be null. */
    @JvmStatic
    fun zzb(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @JvmStatic
    fun zzc(value: Any?, type: Class<*>) {
        if (value == null) throw IllegalStateException(type.canonicalName + " must be set")
    }
}
