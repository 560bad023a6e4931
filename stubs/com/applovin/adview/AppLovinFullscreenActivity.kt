// Stand-in for AppLovin's full-screen ad activity (AppLovin is not in the build): R8's deferred finish.
package com.applovin.adview

import android.app.Activity

open class AppLovinFullscreenActivity : Activity() {
    companion object {
        @JvmStatic
        fun a(activity: AppLovinFullscreenActivity) {
            if (!activity.isFinishing) activity.finish()
        }
    }
}
