/*
 * Draws a button's label text inside a row scope by calling AdText.RenderText with the text and
 * font size captured from its caller.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import lambdas.ThreeArgFunction

internal class ButtonLabelContent(val text: String, val fontSize: Long, val changed: Int): ThreeArgFunction {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        scope as RowScope
        composer as Composer
        val changedFlags = (flags as Number).toInt()
        // Skip when nothing changed and recomposition may be skipped
        if ((changedFlags and 0x51) == 16 && composer.b()) {
            composer.k()
        } else {
            // The flag word moves the caller's text change bits (0x1c00) down to 0x70 and its font
            // size bits (0x380) up to 0x70000, which are RenderText's text and fontSize slots; for
            // example, a caller text code of 2048 becomes 32.
            AdText.RenderText(
                null,
                text,
                0L,
                1,
                FontWeight.f,
                fontSize,
                null,
                composer,
                ((changed shr 6) and 0x70) or 0x186c00 or ((changed shl 9) and 0x70000),
                5
            )
        }
        return Unit
    }
}
