/*
 * Packs many small callbacks into one () -> Unit class. Each instance holds an untyped receiver
 * and an index, and invoke() casts the receiver to the type that index expects before acting on
 * it. The cases cover native-ad clicks, visibility and loaded flags, MRAID closing, static
 * renderer teardown, VAST release, reset and show, and building or releasing an ExoPlayer for a
 * video controller. A receiver of the wrong type for its index throws ClassCastException only when
 * invoked, so creators must pair index and receiver correctly.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.opengl.GLSurfaceView
import com.google.android.exoplayer2.ExoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.FlagHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewStateHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdBase
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdStatus
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastCompanionState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastIdleState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastLinearState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastDecoder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.PositionHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.VideoPlayerController

// Dispatches to one of several bound callbacks, selected by caseIndex.
class NativeAdCallbackAction(private val receiver: Any, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val receiver1 = receiver as MediationNativeAd
                receiver1.handleAssetClick(3)
            }
            1 -> {
                val receiver1 = receiver as ViewStateHolder
                // Hides the holder by writing false into its visibility state.
                receiver1.visibility.value = false
            }
            2 -> {
                val receiver1 = receiver as FlagHolder
                // Both flags change together: loaded becomes true while shown is reset to false.
                receiver1.loadedFlag.value = true
                receiver1.shownFlag.value = false
            }
            3 -> {
                (receiver as MraidHandler).closer.close()
            }
            4 -> {
                val receiver1 = receiver as NativeAdHolder
                // The safe-call chain yields null when assets are absent, and then no link is
                // opened.
                val url = receiver1.adState.assetsHolder.assets?.clickUrl
                if (url != null) {
                    (receiver1.adState.linkHandler as ExternalLinkHandler).open(url)
                }
            }
            5 -> {
                val receiver1 = receiver as StaticRenderer
                // Only drops the adView reference; case 6 calls clear() instead.
                receiver1.adView = null
            }
            6 -> {
                val receiver1 = receiver as StaticRenderer
                receiver1.clear()
            }
            7 -> {
                // Goes through the static dismiss helper, passing the web view as its argument.
                StaticWebView.dismiss(receiver as StaticWebView)
            }
            8 -> {
                (receiver as VastAdBase).release()
            }
            9 -> {
                // h_3 is invoked only when it is non-null; otherwise this case does nothing.
                val receiver1 = (receiver as VastDecoder).clickHandler
                (receiver1.h_3 as Function0<*>?)?.invoke()
            }
            10 -> {
                val handler = (receiver as VastDecoder).clickHandler
                // When c is non-null, g runs, if present, before f opens c. When c is null,
                // neither step happens.
                val url = handler.c as String?
                if (url != null) {
                    (handler.g as Function0<*>?)?.invoke()
                    (handler.f as ExternalLinkHandler).open(url)
                }
            }
            11 -> {
                // Same flow as case 9, but reads the click handler of a LinearRenderer.
                val receiver1 = (receiver as LinearRenderer).clickHandler
                (receiver1.h_3 as Function0<*>?)?.invoke()
            }
            12 -> {
                // Mirrors case 10 for LinearRenderer: g runs before f opens the url, and both are
                // skipped when c is null.
                val receiver1 = (receiver as LinearRenderer).clickHandler
                val url = receiver1.c as String?
                if (url != null) {
                    (receiver1.g as Function0<*>?)?.invoke()
                    (receiver1.f as ExternalLinkHandler).open(url)
                }
            }
            // Same release as case 8, reached through a VastAdRenderer cast; the second cast fails
            // unless the renderer is also a VastAdBase.
            13 -> {
                ((receiver as VastAdRenderer) as VastAdBase).release()
            }
            // Resets first and then sets CLOSED; case 15 does the same through one local variable.
            14 -> {
                ((receiver as VastAdRenderer) as VastAdBase).reset()
                ((receiver as VastAdRenderer) as VastAdBase).setStatus(VastAdStatus.CLOSED)
            }
            15 -> {
                val receiver1 = (receiver as VastAdRenderer) as VastAdBase
                receiver1.reset()
                receiver1.setStatus(VastAdStatus.CLOSED)
            }
            16 -> {
                val value = (receiver as VastAdRenderer) as VastAdBase
                // Reads uiState once, so the branch acts on a single snapshot of the state.
                val state = value.uiState.value
                when (state) {
                    is VastCompanionState -> {
                        (state.companionRenderer as CompanionRenderer).show(
                            PositionHolder.defaultPosition,
                        )
                    }
                    is VastLinearState -> {
                        // Both visible states use PositionHolder.defaultPosition; VastIdleState
                        // does nothing.
                        state.linearRenderer.setVisible(
                            isVisible = true,
                            position = PositionHolder.defaultPosition,
                        )
                    }
                    is VastIdleState -> {
                    }
                }
            }
            17 -> {
                val receiver1 = receiver as VideoPlayerController
                // With no playerView there is nothing to attach to, so the case returns early.
                val playerView = receiver1.playerView ?: return
                // An existing player is reused as is; only a missing one is built and configured
                // here.
                if (receiver1.player == null) {
                    val newPlayer =
                        ExoPlayer.Builder(receiver1.context)
                            .setLooper(receiver1.looper)
                            .setUseLazyPreparation(true)
                            .build()
                    playerView.player = newPlayer
                    receiver1.player = newPlayer
                    // Playback is held off while the listener, volume, media and position are set.
                    // At the end it is enabled only if the controller's playWhenReady is true.
                    newPlayer.playWhenReady = false
                    newPlayer.addListener(receiver1.playerListener)
                    // Muted maps to volume 0, otherwise to full volume 1.
                    newPlayer.volume = if (receiver1.muted) 0f else 1f
                    receiver1.attachMedia(newPlayer, receiver1.mediaSource)
                    // Resumes from the controller's saved position in milliseconds, e.g. 12000 if
                    // playback stopped 12 s in.
                    newPlayer.seekTo(receiver1.position)
                    if (receiver1.playWhenReady) {
                        newPlayer.playWhenReady = true
                    } else {
                        newPlayer.playWhenReady = false
                    }
                }
                val surfaceView = playerView.videoSurfaceView
                // Runs whether or not a player was just built; GLSurfaceView needs onResume to
                // restart its render thread, and other surface types get no call.
                if (surfaceView is GLSurfaceView) {
                    surfaceView.onResume()
                }
            }
            else -> {
                // Reached by any index above 17, not only 18, so the player view is released.
                val receiver1 = receiver as VideoPlayerController
                receiver1.releasePlayerView()
            }
        }
    }
}
