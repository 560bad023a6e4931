// Stand-in for the Facebook SDK's fetched app settings (obfuscated name kept): none are fetched here.
package com.facebook.internal

import android.content.Context

class b_2(@JvmField val e: Boolean) {
    companion object {
        @JvmStatic
        fun a(context: Context): b_2? = null
    }
}
