// Stand-in for AppLovin MAX's MaxAdListener: the full-screen ad callbacks the app receives.
package com.applovin.mediation

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)

    fun onAdLoadFailed(adUnitId: String, error: MaxError)

    fun onAdDisplayed(ad: MaxAd)

    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)

    fun onAdHidden(ad: MaxAd)

    fun onAdClicked(ad: MaxAd)
}
