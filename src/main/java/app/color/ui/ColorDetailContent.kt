/*
 * Wraps one ColorDetail so a caller can invoke it as a composable that draws that detail's picture
 * filling all the space it is given.
 */
package app.color.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelia.housecolor.model.ColorDetail
import app.colorui.PaintImage

class ColorDetailContent(
    private val detail: ColorDetail
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        PaintImage(
            colorDetail = detail,
            modifier = Modifier.fillMaxSize()
        )
    }
}
