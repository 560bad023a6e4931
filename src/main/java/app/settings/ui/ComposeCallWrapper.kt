/*
 * Wraps a choice between two style pickers as a composable lambda: kind 0 shows
 * HighlightTypeSelector, and any other value shows ColorOptionList, both given the same style and
 * callback.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import app.color3.IconStyle
import app.tips.ColorOptionList

class ComposeCallWrapper(private val type: IconStyle, private val onChange: (IconStyle) -> Unit,
                         private val kind: Int) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                HighlightTypeSelector(type, onChange)
            }
            else -> {
                ColorOptionList(type, onChange)
            }
        }
    }
}
