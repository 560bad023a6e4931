// Stand-in for Google Mobile Ads' mediation app-open ad (play-services-ads is not served here).
package com.google.android.gms.ads.mediation

interface MediationAppOpenAd
