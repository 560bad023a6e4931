package ads.callbacks

import androidx.compose.runtime.MutableState

/**
 * The painting screen's "ad showing" state, handed to the interstitial controller, which sets it
 * while its ad is displayed.
 */
class ForwardingCallback(val adShowing: MutableState<Any?>, val kind: Int)
