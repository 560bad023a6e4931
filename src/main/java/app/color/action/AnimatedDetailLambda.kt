/*
 * Builds AnimatedVisibility content that draws the given ColorDetail's picture through PaintImage,
 * filling all the space the animated container gives it.
 */
package app.color.action

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colorui.PaintImage
import com.melnelia.housecolor.model.ColorDetail

fun AnimatedDetailLambda(
    colorDetail: ColorDetail
): @Composable AnimatedVisibilityScope.() -> Unit = {
    PaintImage(colorDetail, Modifier.fillMaxSize())
}
