// Stand-in for AppLovin MAX's MaxRewardedAdListener: the rewarded-ad callbacks, reward included.
package com.applovin.mediation

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)

    fun onRewardedVideoStarted(ad: MaxAd)

    fun onRewardedVideoCompleted(ad: MaxAd)
}
