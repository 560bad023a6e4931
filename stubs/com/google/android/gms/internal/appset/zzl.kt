// Stand-in for Play services' app set id store (obfuscated name kept; the app set library is not in the build):
// the stored id's expiry, and the clearing of it.
package com.google.android.gms.internal.appset

import android.content.Context

class zzl(@JvmField val a: Context) {
    private var expiry = -1L

    fun zza(): Long = expiry

    companion object {
        @JvmStatic
        fun zze(context: Context) {}
    }
}
