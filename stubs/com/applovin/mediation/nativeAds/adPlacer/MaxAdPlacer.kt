// Stand-in for AppLovin's MaxAdPlacer (AppLovin is not in the build): the two callbacks R8 moved out of it.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    companion object {
        @JvmStatic fun a(placer: MaxAdPlacer, position: Int) {}

        @JvmStatic fun b(placer: MaxAdPlacer, position: Int, items: Collection<*>) {}

        @JvmStatic fun c(placer: MaxAdPlacer) {}
    }
}
