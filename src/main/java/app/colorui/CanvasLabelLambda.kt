/*
 * Draws one frame of a two-state image button on a canvas. Depending on showTopImage, it paints
 * the primary or the secondary image stretched to width by height and places that image's overlay
 * icon at an offset. Then, when both labels are given, it centers the matching label in the space
 * on one side of a gap. Label sizes come from layouts already stored in primaryLayout and
 * secondaryLayout, so both must be filled before the first draw that has labels.
 */
package app.colorui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs

class CanvasLabelLambda(
    private val showTopImage: Boolean,
    private val primaryImage: ImageBitmap?,
    private val primaryOverlay: ImageBitmap?,
    private val secondaryImage: ImageBitmap?,
    private val secondaryOverlay: ImageBitmap?,
    private val primaryLabel: String?,
    private val secondaryLabel: String?,
    private val primaryLayout: MutableState<TextLayoutResult?>,
    private val secondaryLayout: MutableState<TextLayoutResult?>,
    private val gap: Float,
    private val offsetDp: Float,
    private val textMeasurer: TextMeasurer,
    private val labelStyle: TextStyle,
    private val width: Int,
    private val height: Int,
    private val offsetState: State<Float>,
    private val iconSize: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val overlaySide = iconSize
            val overlayOffset = offsetState
            val targetWidth = width
            val targetHeight = height
            val startAnimatable = offsetDp
            val showPrimary = showTopImage
            if (showPrimary) {
                primaryImage?.let { image ->
                    drawImage(image, dstOffset = IntOffset.Zero, dstSize = IntSize(targetWidth, targetHeight))
                }
                // The overlay is a square of iconSize pixels; x is the current offsetState value
                // truncated to whole pixels, and y is offsetDp converted from dp to pixels.
                primaryOverlay?.let { image ->
                    drawImage(image, dstOffset = IntOffset(overlayOffset.value.toInt(), startAnimatable.dp.roundToPx()), dstSize = IntSize(overlaySide, overlaySide))
                }
            } else {
                secondaryImage?.let { image ->
                    drawImage(image, dstOffset = IntOffset.Zero, dstSize = IntSize(targetWidth, targetHeight))
                }
                secondaryOverlay?.let { image ->
                    drawImage(image, dstOffset = IntOffset(overlayOffset.value.toInt(), startAnimatable.dp.roundToPx()), dstSize = IntSize(overlaySide, overlaySide))
                }
            }

            // Labels are drawn only when both strings are non-null; if either is missing, only the
            // images appear.
            primaryLabel?.let { primaryText ->
                secondaryLabel?.let { secondaryText ->
                    val primaryMeasuredLayout: TextLayoutResult = primaryLayout.value!!
                    val secondaryMeasuredLayout: TextLayoutResult = secondaryLayout.value!!

                    // This is the reserved strip width: gap counted twice plus offsetDp, taken as
                    // dp and then converted to pixels; gap 8 and offsetDp 4 give 20dp, which is
                    // 40px at density 2.
                    val horizontalGap: Float = (gap * 2f + startAnimatable).dp.toPx()
                    val text: String = if (showPrimary) primaryText else secondaryText
                    // Centers the label in the area beside the gap
                    val topLeftOffset = if (showPrimary) {
                        // Primary text is centered in the left part; with width 300, strip 40 and
                        // text 100, x = |260 - 100| / 2 = 80, and abs keeps the offset positive
                        // when the text is wider than the space.
                        val scaledGap: Float = size.width - horizontalGap
                        Offset(
                            x = abs(scaledGap - primaryMeasuredLayout.size.width) / 2f,
                            y = abs(size.height - primaryMeasuredLayout.size.height) / 2f
                        )
                    } else {
                        // Secondary text is centered in the same width but shifted right past the
                        // strip, so the same numbers give 80 + 40 = 120.
                        val scaledGap2: Float = size.width - horizontalGap
                        Offset(
                            x = abs(scaledGap2 - secondaryMeasuredLayout.size.width) / 2f + horizontalGap,
                            y = abs(size.height - secondaryMeasuredLayout.size.height) / 2f
                        )
                    }

                    // Centering uses the stored layouts' sizes rather than this measurement, so
                    // they need the same text and style to line up.
                    drawText(textMeasurer, text, topLeftOffset, labelStyle)
                }
            }
        }
    }
}
