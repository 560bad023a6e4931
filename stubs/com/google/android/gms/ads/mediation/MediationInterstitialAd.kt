// Stand-in for Google Mobile Ads' mediation interstitial ad (play-services-ads is not served here).
package com.google.android.gms.ads.mediation

interface MediationInterstitialAd
