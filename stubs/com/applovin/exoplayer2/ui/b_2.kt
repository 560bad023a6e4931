// Stand-in for a view of AppLovin's bundled player UI (obfuscated name kept): R8's deferred hide.
package com.applovin.exoplayer2.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class b_2(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(view: b_2) {
            view.visibility = View.GONE
        }
    }
}
