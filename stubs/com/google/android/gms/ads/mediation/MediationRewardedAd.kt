// Stand-in for Google Mobile Ads' mediation rewarded ad (play-services-ads is not served here).
package com.google.android.gms.ads.mediation

interface MediationRewardedAd
