// Stand-in for AppLovin MAX's MaxAd: the ad a stand-in ad unit loaded (no network, no revenue).
package com.applovin.mediation

class MaxAd(val adUnitId: String) {
    val networkName: String = "stand-in"
    val revenue: Double = 0.0
}
