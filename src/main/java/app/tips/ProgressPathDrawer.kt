/*
 * Draws a color group's rounded outline as a progress indicator. Unfilled groups get only a solid
 * shape. Filled groups get a solid shape, a border in the same color, a translucent contrasting
 * border over it, and a strong contrasting stroke that traces the outline in proportion to
 * progress. Each path is built once, on the first draw that finds it empty, from that draw's
 * canvas size, and then reused.
 */
package app.tips

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.color3.ColorGroupInfo
import app.image2.ColorUtils2

class ProgressPathDrawer(
    private val filled: Boolean,
    private val path: Path,
    private val strokeWidth: Dp,
    private val colorSet: ColorGroupInfo,
    private val strokeWidthPx: Dp,
    private val emptyPath: Path,
    private val animatedPath: MutableState<Path>,
    private val measureState: MutableState<PathMeasure>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (filled) {
            // The path is not rebuilt when the canvas size changes, because it is no longer empty
            // after the first build.
            if (path.isEmpty) {
                roundedRectPath(path, with(scope) { strokeWidth.toPx() }, scope.size)
            }
            val groupColor = Color(colorSet.groupColor)
            // Draw background
            scope.drawPath(
                path = path,
                color = groupColor
            )
            // Reset first because getSegment adds to the destination path. Without it, the
            // segments from earlier frames would pile up.
            animatedPath.value.reset()
            measureState.value.setPath(path, false)
            // Progress is a percentage of the outline's length. For example, a 400px outline at
            // progress 25 yields the segment from 0 to 100px.
            measureState.value.getSegment(
                0f,
                measureState.value.length * (colorSet.progress) / 100.0f,
                animatedPath.value
            )
            // Draw stroke
            scope.drawPath(
                path = path,
                color = Color(colorSet.groupColor),
                style = Stroke(with(scope) { strokeWidthPx.toPx() })
            )
            // Uses a translucent white on dark group colors and a translucent black on light ones,
            // so the border contrasts with the fill.
            scope.drawPath(
                path = path,
                color = Color(
                    if (!ColorUtils2.isLightColor(colorSet.groupColor)) ColorUtils2.transparentWhite else ColorUtils2.transparentBlack
                ),
                style = Stroke(with(scope) { strokeWidthPx.toPx() })
            )
            // Only the measured segment is drawn here, giving the visible progress stroke.
            scope.drawPath(
                path = animatedPath.value,
                color = Color(
                    if (!ColorUtils2.isLightColor(colorSet.groupColor)) ColorUtils2.lightWhite else ColorUtils2.darkBlack
                ),
                style = Stroke(with(scope) { strokeWidthPx.toPx() })
            )

        } else {
            // Unfilled groups lazily build their own separate path the same way and draw only the
            // solid shape.
            if (emptyPath.isEmpty) {
                roundedRectPath(emptyPath, with(scope) { strokeWidth.toPx() }, scope.size)
            }
            scope.drawPath(
                path = emptyPath,
                color = Color(colorSet.groupColor)
            )
        }
    }
}
