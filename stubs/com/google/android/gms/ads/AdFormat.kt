// Stand-in for Google Mobile Ads' AdFormat (play-services-ads is not served here).
package com.google.android.gms.ads

enum class AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD,
}
