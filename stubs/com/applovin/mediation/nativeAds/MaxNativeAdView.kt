// Stand-in for AppLovin's native ad view (AppLovin is not in the build): R8's deferred layout request.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

open class MaxNativeAdView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun c(view: MaxNativeAdView) {
            view.requestLayout()
        }
    }
}
