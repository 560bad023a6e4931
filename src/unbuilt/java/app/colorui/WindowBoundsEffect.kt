/*
 * Fills in window bounds if needed and hands back a modifier that reacts to layout. When window
 * bounds are requested and the shared rectangle is still empty, it measures the window of a live
 * activity, or else uses the screen size. It then stores the caller's modifier in modifierState,
 * extended with a BoundsChangeListener that holds the layout, visibility and popup states.
 */
package app.colorui

import android.graphics.Rect

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.window.layout.WindowMetricsCalculator

import app.ui.BoundsChangeListener
import app.res.ResHelper
import app.util4.CommonUtils

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

fun WindowBoundsEffect(
	useWindowBounds: Boolean,
	windowBounds: Rect,
	modifier: Modifier,
	layoutState: MutableState<Boolean>,
	colorSourceData: ColorSourceData,
	visibleState: MutableState<Boolean>,
	colorDetail: ColorDetail,
	popupState: MutableState<Boolean>,
	modifierState: MutableState<Modifier>
) {
		
			if (useWindowBounds) {
				// A rectangle with zero width or height counts as unset, so once it has an area it
				// is kept and not measured again.
				if (windowBounds.isEmpty) {
					val calculator = WindowMetricsCalculator.getOrCreate()
					val myActivity = CommonUtils.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
					// Falls back to the screen size when no usable activity is available
					val currentBounds =
						if (myActivity != null) {
							calculator.a(myActivity).bounds
						} else {
							val w = ResHelper.screenWidth
							val h = ResHelper.screenHeight

                            Rect(0, 0, w, h)
						}
					// set copies the values into the caller's rectangle, so the caller and the
					// listener below share the filled bounds.
					windowBounds.set(currentBounds)
				}
				modifierState.value = modifier.onGloballyPositioned(
					BoundsChangeListener(
						layoutState, windowBounds, colorSourceData, visibleState, colorDetail, popupState, 5
					)
				)
			}
}
