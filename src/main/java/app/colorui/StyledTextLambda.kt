/*
 * Holds every argument for one animatedLabel call, including four Long colours, so the call can be
 * kept as an object and run later, from inside a composition, through invoke.
 */
package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class StyledTextLambda(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val paddingTop: Float,
    private val color1: Long,
    private val color2: Long,
    private val color3: Long,
    private val color4: Long,
    private val elevation: Float,
    private val title: String?,
    private val subtitle: String?,
    private val textStyle: TextStyle,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments go positionally in capture order, so swapping any two of color1 to color4 in
        // the constructor swaps them in the drawn label.
        animatedLabel(
            enabled, modifier, paddingStart, paddingEnd, paddingTop, color1, color2, color3, color4, elevation, title, subtitle, textStyle,
        )
    }
}
