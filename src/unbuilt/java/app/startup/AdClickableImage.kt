package app.startup

import app.ads4.InterstitialAdController
import app.ads4.RewardedAdController

/** The activity's ad controllers, published by AdLifecycleObserver while the activity lives. */
object AdClickableImage {
    var interstitial: InterstitialAdController? = null

    var rewarded: RewardedAdController? = null
}
