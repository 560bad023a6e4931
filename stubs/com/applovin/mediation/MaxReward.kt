// Stand-in for AppLovin MAX's MaxReward: what a rewarded ad grants.
package com.applovin.mediation

class MaxReward(val label: String, val amount: Int)
