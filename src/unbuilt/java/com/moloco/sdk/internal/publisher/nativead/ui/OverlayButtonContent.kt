/*
 * Draws the play/pause control over a box. It compares the box scope, the playing flag and the
 * click handler with their stored values, and unless nothing changed it runs a Crossfade keyed on
 * playing. The crossfade sits at alignment h inside the box with 4 of padding, and its content is
 * a PlayPauseIconContent built from this call's dirty flags and onClick.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lambdas.FiveArgFunction

internal object OverlayButtonContent : FiveArgFunction {
    override fun invoke(scope: Any?, p1: Any?, p2: Any?, composer: Any?, flags: Any?): Any? {
        scope as BoxScope
        val playing = p1 as Boolean
        @Suppress("UNCHECKED_CAST")
        val onClick = p2 as () -> Unit
        composer as Composer
        val changedFlags = (flags as Number).toInt()
        var dirty = if ((changedFlags and 0xe) == 0) {
            (if (composer.o(scope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        if ((changedFlags and 0x70) == 0) {
            dirty = dirty or (if (composer.q(playing)) 32 else 16)
        }
        if ((changedFlags and 0x380) == 0) {
            dirty = dirty or (if (composer.o(onClick)) 256 else 128)
        }
        // 1170 is 2+16+128+1024, the equal code of slots 0 to 3. Slot 3 is never compared here, so
        // its bits come only from the incoming flags.
        if ((dirty and 0x16db) == 1170 && composer.b()) {
            composer.k()
        } else {
            // The playing bits 0x70 shift down to 0xe, Crossfade's first slot, and 0xc00 marks the
            // content lambda with code 3.
            CrossfadeKt.b(
                playing,
                PaddingKt.f(
                    scope.a(Modifier.Companion.b, Alignment.Companion.h),
                    4
                ),
                null,
                ComposableLambdaKt.b(1776469658, composer, PlayPauseIconContent(dirty, onClick)),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00,
                4
            )
        }
        return Unit
    }
}
