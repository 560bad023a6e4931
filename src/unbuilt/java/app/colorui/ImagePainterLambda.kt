package app.colorui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Captures FallbackImage's arguments for a later replay.
 */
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
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, flags: Int) {

		// The lowest bit of changed is set before updateChangedFlags.
		PaintImages.FallbackImage(painter, modifier, placeholder, errorPainter, isCircular, isTinted, alpha, contentScale, composer, updateChangedFlags(changed or 1))
	}

}
