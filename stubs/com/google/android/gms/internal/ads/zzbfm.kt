// Stand-in for Google Mobile Ads' custom tabs support check (obfuscated name kept): is a custom tabs service installed.
package com.google.android.gms.internal.ads

import android.content.Context
import android.content.Intent

object zzbfm {
    @JvmStatic
    fun zzg(context: Context): Boolean =
        context.packageManager.queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0).isNotEmpty()
}
