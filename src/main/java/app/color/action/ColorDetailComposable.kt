/*
 * Two overloads share one internal composable name. One draws a ColorDetail's picture through
 * PaintImage with a plain Modifier, the source and the flag, and the other renders a ToggleRow
 * wired to the given text, checked value and callback.
 */
package app.color.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colorui.PaintImage
import app.debug2.ToggleRow
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

@Composable
internal fun ColorDetailComposable(
    colorDetail: ColorDetail,
    colorSource: ColorSourceData,
    flag: Boolean
) = PaintImage(colorDetail, Modifier, colorSource, flag)


@Composable
internal fun ColorDetailComposable(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) = ToggleRow(text, checked, onCheckedChange)
