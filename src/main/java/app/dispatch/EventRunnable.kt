/*
 * Defers a callback carrying a single int value to a target chosen by kind. Kind 0 turns a
 * resolved pixel color into a long-press notification on a ColorView. Kind 7 maps a change code
 * onto a playback controller's state and player commands. The remaining kinds forward the value to
 * a fixed method on the cast target.
 */
package app.dispatch

import android.graphics.Color
import android.util.SparseArray
import androidx.core.content.res.ResourcesCompat
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.melnelia.color.view.ColorView
import com.inmobi.media.d6_2
import com.inmobi.media.g6_2
import com.inmobi.media.j1
import com.inmobi.media.m_2
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import db.Checks
import playback.ChangeListener
import app.mosaic.ColorMeshRenderer as ColorBoard

class EventRunnable(
    val target: Any,
    val value: Int,
    val kind: Int,
) : Runnable {

    /**
     * Fixes kind at 11 for a j1 target.
     */
    constructor(value: Int, target: j1) : this(target, value, 11)

    override fun run() {
        when (kind) {
            0 -> {
                val colorView = target as ColorView
                val state = colorView.paintData
                if (state != null) {
                    // Long presses on a color that is already colored are dropped.
                    if (state.isColorColored(value)) return
                    // The red channel of the pixel is compared as a group index: for a value whose
                    // red channel is 5, nothing is reported if the selected color's groupIndex is
                    // also 5.
                    val red = Color.red(value)
                    val selected = state.currentColor
                    if (selected != null && selected.groupIndex == red) return
                }
                // With no paint data, the press is reported without either check.
                colorView.listener?.onLongPress(value)
            }
            1 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
            2 -> com.applovin.impl.adview.a_2.r(target as com.applovin.impl.adview.a_2, value)
            3 -> com.applovin.impl.sdk.f_2.b(target as com.applovin.impl.sdk.f_2.a_2, value)
            4 -> MaxAdPlacer.a(target as MaxAdPlacer, value)
            5 -> VideoPlayerView.b(target as VideoPlayerView, value)
            6 -> io.bidmachine.media3.exoplayer.c_2.a(target as io.bidmachine.media3.exoplayer.c_2, value)
            7 -> {
                val controller = (target as ChangeListener).controller
                // Negative values ask to pause or duck, 1 asks to resume
                if (value != -3 && value != -2) {
                    if (value != -1) {
                        if (value != 1) {
                            Checks.unhandled()
                        } else {
                            controller.setState(1)
                            val control = controller.control
                            if (control != null) {
                                val player = control.player
                                // Resume keeps the player's current active flag and passes 1 as
                                // both the second and third argument.
                                player.applyCommand(player.isActive(), 1, 1)
                            }
                        }
                    } else {
                        val control = controller.control
                        if (control != null) {
                            val player = control.player
                            val active = player.isActive()
                            // For -1 the third argument is 2 when the player is active and 1
                            // otherwise. The controller is then released even when it has no
                            // control.
                            player.applyCommand(active, -1, if (!active) 1 else 2)
                        }
                        controller.release()
                    }
                } else {
                    if (value != -2) {
                        val settings = controller.settings
                        // For -3, the player is paused only when settings exist with type 1.
                        // Otherwise the controller just moves to state 3 and the player is left
                        // alone.
                        if (!(settings != null && settings.type == 1)) {
                            controller.setState(3)
                            return
                        }
                    }
                    val control = controller.control
                    if (control != null) {
                        val player = control.player
                        val active = player.isActive()
                        // Pausing passes 2 for an active player and 1 for an idle one; state 2 is
                        // then set even when there is no control.
                        player.applyCommand(active, 0, if (active) 2 else 1)
                    }
                    controller.setState(2)
                }
            }
            8 -> com.inmobi.ads.controllers.c_2.A(target as com.inmobi.ads.controllers.c_2, value)
            9 -> d6_2.a(target as d6_2, value)
            10 -> g6_2.a(target as g6_2, value)
            11 -> m_2.b(value, target as j1)
            else -> ((target as ColorBoard).colorMesh.entries as SparseArray<*>).remove(value)
        }
    }
}
