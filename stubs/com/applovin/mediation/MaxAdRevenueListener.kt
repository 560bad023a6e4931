// Stand-in for AppLovin MAX's MaxAdRevenueListener: told the revenue of each shown ad.
package com.applovin.mediation

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
