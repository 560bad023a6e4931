// Stand-in for the Moloco SDK's video player (obfuscated name kept; the SDK is not served): whether it plays,
// its progress and its events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class g {
    val playing = MutableStateFlow(false)
    val progress = MutableStateFlow(0L)
    val events = MutableSharedFlow<Any?>()

    fun isPlaying(): MutableStateFlow<Boolean> = playing

    fun o(): MutableStateFlow<Long> = progress

    fun e(): MutableSharedFlow<Any?> = events
}
