/*
 * Holds every argument for one animatedIconLabel call, so the call can be kept as an object and
 * run later, from inside a composition, through invoke.
 */
package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

class SizedTextLambda(
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val paddingTop: Float,
    private val color1: Int,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val gravity: Int,
    private val elevation: Float,
    private val title: String?,
    private val subtitle: String?,
    private val textStyle: TextStyle,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments go positionally in the order they were captured, so reordering constructor
        // parameters changes which value reaches which parameter of animatedIconLabel.
        animatedIconLabel(
            enabled, modifier, paddingStart, paddingEnd, paddingTop, color1, maxWidth, maxHeight, gravity, elevation, title, subtitle, textStyle,
        )
    }
}
