// Stand-in for Google Mobile Ads' mediation adapter base class (play-services-ads is not served here).
package com.google.android.gms.ads.mediation

abstract class Adapter
