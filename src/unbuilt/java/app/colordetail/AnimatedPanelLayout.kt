/*
 * Shows the paint top bar only while both stateF and stateG are false, fading it in and out. It
 * builds an AnimatedPanelContent from its own states each time the visible content composes.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.panel.PaintPanelConfig

import com.melnelia.color.view.ColorView

import kotlinx.coroutines.CoroutineScope

class AnimatedPanelLayout(
    val stateJ: MutableState<Int>,
    val stateN: MutableState<Int?>,
    val stateO: MutableState<String?>,
    val stateF: State<Boolean>,
    val stateG: State<Boolean>,
    val stateI: State<Int>,
    val colorView: ColorView,
    val scope: CoroutineScope,
    val model: ColorViewModel,
    val panelConfig: PaintPanelConfig
) {
    @Composable
    fun Content() {
        val visibleNow = !stateF.value && !stateG.value
        val v = visibleNow
        // tween(500, 350) fades in over 500 ms after a 350 ms delay; the fade-out takes 500 ms
        // with no delay.
        val enterSpec = tween<Float>(500, 350)
        val enter = fadeIn(enterSpec)
        val exitSpec = tween<Float>(500, 0)
        val exit = fadeOut(exitSpec)
        AnimatedVisibility(
            v,
            enter = enter,
            exit = exit
        ) {
            // The argument order passes stateI as the size state, and stateF and stateG as the
            // left and right flags.
            val content = AnimatedPanelContent(
                stateJ,
                stateN,
                stateO,
                stateI,
                stateF,
                stateG,
                colorView,
                scope,
                model,
                panelConfig
            )
            content.Content(this)
        }
    }
}
