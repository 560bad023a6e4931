/*
 * Writes a ColorEntry as a list of detail, source and autoPlay, in the order
 * NavLambdas.LIST_MAPPER reads it back. It also holds composable content that shows
 * NavHostContent.
 */
package app.launch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaverScope

object SaverOrContentLambda {
    val LIST_SAVER: (SaverScope, ColorEntry) -> List<Any?> =
        { _: SaverScope, entry: ColorEntry -> listOf(entry.colorDetail, entry.colorSource, entry.autoPlay) }

    val CONTENT: @Composable () -> Unit =
        @Composable { NavHostContent() }
}
