package app.colorui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Captures PaintImageWithDefaults' arguments for a later replay.
 */
class ImageResLambda(
	val resId: Int,
	val modifier: Modifier,
	val widthPx: Int,
	val heightPx: Int,
	val isCircular: Boolean,
	val isTinted: Boolean,
	val alpha: Float,
	val contentScale: ContentScale,
	val changed: Int
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, flags: Int) {
		// The lowest bit of changed is set before updateChangedFlags.
		PaintImages.PaintImageWithDefaults(
			resId, modifier, widthPx, heightPx,
			isCircular, isTinted, alpha, contentScale,
			composer, updateChangedFlags(changed or 1)
		)

	}

}
