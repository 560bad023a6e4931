// Stand-in for the Facebook SDK's logger (obfuscated name kept): writes to android.util.Log.
package com.facebook.internal

import android.util.Log

class v0_2 {
    class Printer {
        fun log(behavior: com.facebook.l0_2, tag: String, message: String) {
            Log.d("FacebookSDK.$tag", "[$behavior] $message")
        }
    }

    companion object {
        @JvmField
        val c = Printer()
    }
}
