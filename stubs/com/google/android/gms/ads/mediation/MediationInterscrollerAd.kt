// Stand-in for Google Mobile Ads' mediation interscroller ad (play-services-ads is not served here).
package com.google.android.gms.ads.mediation

interface MediationInterscrollerAd
