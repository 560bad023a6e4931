/*
 * Renders the icon button inside the crossfade. It reads the crossfade's Boolean state, chooses
 * the pause drawable when playing and the play arrow otherwise, and passes that drawable with the
 * captured onClick to VastIconButton.Render.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.PainterResources_androidKt
import com.moloco.sdk.DrawableIds
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.VastIconButton
import lambdas.ThreeArgFunction

internal class PlayPauseIconContent(val changed: Int, val onClick: () -> Unit): ThreeArgFunction {
    override fun invoke(p1: Any?, composer: Any?, flags: Any?): Any? {
        val isPlaying = p1 as Boolean
        composer as Composer
        val changedFlags = (flags as Number).toInt()
        // Only the Boolean state gets a slot here. The skip test passes when that slot reads as
        // equal, since 18 is 2+16 and the 16 can only come from the incoming flags.
        val dirty = if ((changedFlags and 0xe) == 0) {
            changedFlags or (if (composer.q(isPlaying)) 4 else 2)
        } else {
            changedFlags
        }
        if ((dirty and 0x5b) == 18 && composer.b()) {
            composer.k()
        } else {
            val painter = PainterResources_androidKt.a(
                if (isPlaying) {
                    DrawableIds.moloco_twotone_pause_24
                } else {
                    DrawableIds.moloco_twotone_play_arrow_24
                },
                composer,
                0
            )
            // changed holds OverlayButtonContent's dirty, so shifting it right by 3 moves that
            // lambda's onClick bits 0x380 to 0x70, the onClick slot of VastIconButton.Render.
            VastIconButton.Render(
                painter,
                onClick,
                null,
                false,
                "play/pause",
                Color.d,
                0L,
                0L,
                null,
                0L,
                composer,
                ((changed shr 3) and 0x70) or 0x36008,
                972
            )
        }
        return Unit
    }
}
