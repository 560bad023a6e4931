/*
 * Stores the arguments for a PaintImage call so it can run later as a composable; invoking it
 * passes the detail, modifier, source data, expanded flag and bounds unchanged.
 */
package app.colorui

import android.graphics.Rect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

class ColorDetailLambda(
	val detail: ColorDetail?,
	val modifier: Modifier,
	val data: ColorSourceData?,
	val expanded: Boolean,
	val bounds: Rect,
	val changed: Int,
	val changed2: Int,
	val variant: Int
) {
	@Composable
	operator fun invoke() {

		PaintImage(detail, modifier, data, expanded, bounds)
	}

}
