/*
 * Fills all available space with a rectangle of the overlay color, with its alpha taken from the
 * given Animatable.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppColors

@Composable
fun ColoredSpacer(alpha: Animatable<Float, AnimationVector1D>) {
        // Reading alpha.value during composition makes each animation frame recompose this spacer
        // with the new alpha.
        Spacer(
        modifier = Modifier.fillMaxSize()
            .background(
                AppColors.overlay.copy(alpha.value),
                shape = RectangleShape
            )
    )

}
