/*
 * Stores the arguments for a FallbackImage call so it can run later as a composable; invoking it
 * forwards the main, placeholder and error painters, the circular and tint flags, alpha and
 * content scale.
 */
package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

class ImagePainterLambda(
	val painter: Painter,
	val modifier: Modifier,
	val placeholder: Painter,
	val errorPainter: Painter,
	val isCircular: Boolean,
	val isTinted: Boolean,
	val alpha: Float,
	val contentScale: ContentScale,
	val changed: Int
) {
	@Composable
	operator fun invoke() {

		FallbackImage(painter, modifier, placeholder, errorPainter, isCircular, isTinted, alpha, contentScale)
	}

}
