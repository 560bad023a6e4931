// Stand-in for Google Mobile Ads' click/view signal collector (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View

interface zzfrh {
    fun zza(context: Context, requestKey: String?, clickSignal: String?, view: View?, activity: Activity?): String?

    fun zzb(context: Context, requestKey: String?, view: View?, activity: Activity?): String?

    fun zzc(context: Context, requestKey: String?): String?

    fun zzd(requestKey: String?, event: MotionEvent?)
}
