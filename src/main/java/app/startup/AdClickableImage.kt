/*
 * Shares the current ad controllers as global mutable state; every member reads null outside the
 * period in which they are published.
 */
package app.startup

import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController

/** The activity's ad controllers, published by AdLifecycleObserver while the activity lives. */
object AdClickableImage {
    var interstitial: InterstitialAdController? = null

    var rewarded: RewardedAdController? = null

    /** Instance ids of the controllers; the forwarders' tokens start below them. */
    var nextInstanceId = 10001

    // The same controllers under the names other screens use.
    val interstitialAd: InterstitialAdController? get() = interstitial
    /**
     * Each alias is a getter rather than a copy, so it follows the live field and reads null
     * whenever that field is null.
     */
    val firstHandle: InterstitialAdController? get() = interstitial
    val rewardedAd: RewardedAdController? get() = rewarded
    val reward: RewardedAdController? get() = rewarded
    val current: RewardedAdController? get() = rewarded
    val secondHandle: RewardedAdController? get() = rewarded
}
