/*
 * Builds a zero-argument action whose invoke passes one value, chosen by an integer mode, to a
 * stored callback. Modes 0 to 4 and 7 to 9 send null or a fixed IconStyle, while modes 5 and 6
 * read a nullable flag from AdGate, log it through EventTracker when it is set, and otherwise send
 * true.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import app.analytics2.EventTracker
import android.os.Bundle
import gate.AdGate
import app.remoteconfig.RemoteConfigSettingsLambda as GuideSettingCallbacks
import app.color3.IconStyle
import app.recommend.RecommendReadyCallback

/**
 * The secondary constructor fills callback from mode: mode 6 gets
 * GuideSettingCallbacks.ENABLED_SETTER and every other mode gets RecommendReadyCallback cast to a
 * function type.
 */
internal class ProviderSettingAction(val mode: Int, val callback: (Any?) -> Unit): () -> Unit {

    constructor(mode: Int) : this(
        mode,
        when(mode) {
            6 -> GuideSettingCallbacks.ENABLED_SETTER
            else -> RecommendReadyCallback as (Any?) -> Unit
        }
    )

    override fun invoke() {
        when(mode) {
            0 -> callback(null)
            1 -> callback(IconStyle.MOSAIC_BLUE)
            2 -> callback(IconStyle.MOSAIC_GREY)
            3 -> callback(IconStyle.COLOR_BLUR)
            4 -> callback(IconStyle.COLOR_GREY)
            5 -> {
                val enable = AdGate.recommendEnable
                // A null flag is treated as enabled and nothing is logged, so only values that are
                // set reach the event log.
                if (enable != null) {
                    EventTracker.logEveryTime(Bundle().apply { putBoolean("enable", enable) }, "recommend_enable")
                    callback(enable)
                } else {
                    callback(true)
                }
            }
            6 -> {
                val enable = AdGate.userGuideEnable
                if (enable != null) {
                    EventTracker.logEveryTime(Bundle().apply { putBoolean("enable", enable) }, "user_guide_enable")
                    callback(enable)
                } else {
                    callback(true)
                }
            }
            // Modes 7 to 9 repeat the styles of modes 1 to 3, and any mode outside 0 to 9, such as
            // -1 or 12, falls to the final branch and sends COLOR_GREY like mode 4.
            7 -> callback(IconStyle.MOSAIC_BLUE)
            8 -> callback(IconStyle.MOSAIC_GREY)
            9 -> callback(IconStyle.COLOR_BLUR)
            else -> callback(IconStyle.COLOR_GREY)
        }
    }
}
