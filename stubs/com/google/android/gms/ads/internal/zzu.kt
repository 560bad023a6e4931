// Stand-in for Google Mobile Ads' runtime services (obfuscated name kept): clock, error reporter, attribution check.
package com.google.android.gms.ads.internal

import android.content.Context
import android.util.Log
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock

object zzu {
    private val runtime = Runtime()

    @JvmStatic
    fun zzo(): Runtime = runtime

    @JvmStatic
    fun zzB(): Clock = DefaultClock.getInstance()

    @JvmStatic
    fun zzp() {}

    @JvmStatic
    fun zzi() {}

    private val activityTracker = ActivityTracker()

    @JvmStatic
    fun zzb(): ActivityTracker = activityTracker

    /** The current activity's context; the stand-in tracks none. */
    class ActivityTracker {
        fun zzb(): Context? = null
    }

    class Runtime {
        fun zzw(error: Throwable, tag: String) {
            Log.w("Ads", tag, error)
        }

        /** Whether the attribution reporting API can be used; the stand-in has none. */
        fun zzA(context: Context): Boolean = false
    }
}
