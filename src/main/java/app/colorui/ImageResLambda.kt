/*
 * Holds a drawable resource id, pixel sizes and drawing options, and draws them through PaintImage
 * when invoked as a composable.
 */
package app.colorui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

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
) {
	@Composable
	operator fun invoke() {
		PaintImage(
			resId, modifier, widthPx, heightPx,
			isCircular, isTinted, alpha, contentScale,
		)

	}

}
