/*
 * Runs a one-time progress animation from 0 to 1 and passes the current value, along with a loaded
 * flag, to CategoryContent inside a ConstraintLayout. The target starts at 0 and is raised to 1
 * after the first composition. animateFloatAsState then tweens to it over 3000 ms with
 * FastOutLinearIn easing, and its finished listener sets isLoaded to true.
 */
package app.tips

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

object LayoutAnimationHost {

    @Composable
    fun animatedLayout(modifier: Modifier) {
        val animationTime = 3000
        val totalProgress = remember { mutableFloatStateOf(0f) }
        val isLoaded = remember { mutableStateOf(false) }
        val positionState = totalProgress.floatValue
        // The animated value marks the layout as loaded once it reaches its target
        val animatedSmoothValue by animateFloatAsState(
            targetValue = positionState,
            tween(animationTime, easing = FastOutLinearInEasing),
            label = "",
            finishedListener = {
                isLoaded.value = true
            },
        )
        // Raising the target after the first composition gives the animation a change to tween
        // toward. If the target started at 1, there would be no tween, and isLoaded would stay
        // false.
        LaunchedEffect(Unit) {
            totalProgress.floatValue = 1f
        }
        ConstraintLayout(modifier = modifier) {
            CategoryContent(animatedSmoothValue, isLoaded.value)
        }
    }
}
