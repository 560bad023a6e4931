/*
 * Snaps the progress animatable to 0 immediately, identical to ResetToZeroSnapC.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun ResetToZeroSnapD(progress: Animatable<Float, AnimationVector1D>) {
    progress.snapTo(0f)
}
