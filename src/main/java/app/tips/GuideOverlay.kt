/*
 * Draws a full-screen guide overlay that shows one hint layout chosen by the current GuideType: a
 * pulsing ring over a color cell, a ring with a finger icon, a text bubble with an arrow, or a
 * text box near the top. showGuide reads the type, fades the overlay in with a remembered
 * Animatable, and passes pixel positions from its lambdas to the matching show* composable. Each
 * show* composable sizes itself from dimension resources and places itself with an offset computed
 * during placement. The ring hints each run their own infinite scale pulse, and the text hints
 * share one text style.
 */
package app.tips

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.sp
import app.colordetail.PaintActionLambda
import app.color2.GuideType
import app.ui.pressfx.GraphicsLayerAlphaBlock
import app.retry.DispatchLambda
import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme.AppColors
import app.theme.AppTypography

object GuideOverlay {

    /**
     * Shows the guide overlay that matches the current guide type.
     */
    @Composable
    fun showGuide(
        guideType: State<GuideType>,
        positionY: () -> Int,
        colorRect: () -> Rect,
        onDismiss: PaintActionLambda
    ) {
        // A None type composes nothing. Leaving this branch also discards the remembered
        // Animatable, so the next non-None type fades in again from 0.
        if (guideType.value != GuideType.None) {
            // The value starts at 0 and only ever targets 1, so the fade runs once per stretch of
            // visible guides.
            val alphaAnimatable = remember { Animatable(0f) }
            // The effect restarts whenever the type changes. Once the value has reached 1,
            // animateTo(1f) has no distance left, so switching between two non-None types does not
            // fade again.
            LaunchedEffect(guideType.value) {
                alphaAnimatable.animateTo(1f)
            }
            // Fills the whole area so that child offsets are measured from its top-left corner.
            // Its graphics layer block is built from alphaAnimatable through DispatchLambda and
            // cast to the lambda type that graphicsLayer expects.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(DispatchLambda(alphaAnimatable, 3) as GraphicsLayerScope.() -> Unit)
            ) {
                // positionY and colorRect are called here during composition, so each branch
                // receives the values current at this recomposition.
                when (guideType.value) {
                    GuideType.None -> {}
                    // ColorGroup and ColorGroupFinish draw the same bubble at the same vertical
                    // position.
                    GuideType.ColorGroup -> showGroupGuide(
                        offsetY = positionY()
                    )
                    GuideType.ColorGroupFinish -> showGroupGuide(
                        offsetY = positionY()
                    )
                    GuideType.UseTips -> showUseTips(
                        colorRect = colorRect()
                    )
                    // The rect center is truncated to whole pixels. For example, a center of
                    // (120.7, 340.2) becomes (120, 340).
                    GuideType.GuideFilling -> showFillingCircle(
                        offsetX = colorRect().center.x.toInt(),
                        offsetY = colorRect().center.y.toInt()
                    )
                    // The alignment comes from the enclosing Box scope, and the top padding pushes
                    // the centered hint down from the screen edge.
                    GuideType.LongPress -> showLongPressHint(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = dimensionResource(DimenRes.guide_long_press_top))
                    )
                    // Both children are placed in the same full-screen Box, so the repeat hint and
                    // the ring over the color cell show together.
                    GuideType.LongPressFinish -> {
                        showRepeatHint(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .padding(top = dimensionResource(DimenRes.guide_long_press_top))
                        )
                        showUseTips(
                            colorRect = colorRect()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Color fill guide: pulsing ring around the given point with a finger icon.
     */
    @Composable
    fun showFillingCircle(offsetX: Int, offsetY: Int, modifier: Modifier = Modifier) {
        // Scale runs from 1 to 1.2 in 500 ms, then reverses, so one full grow-and-shrink cycle
        // takes 1000 ms. The cycle runs for as long as this composable stays composed.
        val infiniteTransition = rememberInfiniteTransition(label = "")
        val scale = infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.2f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 500,
                    easing = FastOutLinearInEasing
                ),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )

        // The ring is circleSize wide. The outer box is boxSize, which leaves room for the finger
        // icon placed at its bottom-end corner.
        val circleSize = dimensionResource(app.dimen.DimenRes.guide_color_filling_circle_size)
        val boxSize = dimensionResource(app.dimen.DimenRes.guide_color_filling_box_size)

        Box(
            modifier = modifier
                .size(boxSize)
                .offset {
                    // This lambda is evaluated at placement and shifts the outer box so that the
                    // ring's center, not the box's corner, lands on (offsetX, offsetY). For
                    // example, with a 40 px ring and offsetX 200, the box starts at 180, and the
                    // ring spans 180 to 220. An odd pixel size loses half a pixel to integer
                    // division.
                    IntOffset(
                        offsetX - circleSize.roundToPx() / 2,
                        offsetY - circleSize.roundToPx() / 2
                    )
                }
        ) {
            // The ring box sits at the outer box's top-start, which keeps its center at the target
            // point. The scale State is handed to GraphicsLayerAlphaBlock together with the number
            // 1.
            Box(
                modifier = Modifier
                    .size(circleSize)
                    .graphicsLayer(GraphicsLayerAlphaBlock(scale, 1))
            ) {
                // The ring is only a border drawn on an empty Spacer that fills the ring box, so
                // its inside stays transparent.
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            width = dimensionResource(app.dimen.DimenRes.guide_color_filling_circle_width),
                            color = Color(0xFFFFC154),
                            shape = CircleShape
                        )
                )
            }

            // The icon is aligned to the outer box, not the ring, so it sits toward the
            // bottom-right of the ring and moves without the ring's scale layer.
            Image(
                painter = ImagePainters.loadPainter(app.dimen.DrawableRes.img_guide_finger),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(dimensionResource(app.dimen.DimenRes.guide_color_filling_finger_size))
            )
        }
    }

    /**
     * Long press hint: rounded box with a centered text.
     */
    @Composable
    fun showLongPressHint(modifier: Modifier) {
        // The hint uses fixed height and width with the shared overlay background and corner
        // radius, so a long translated string has to fit within this box.
        Box(
            modifier = modifier
                .height(dimensionResource(app.dimen.DimenRes.guide_long_press_height))
                .width(dimensionResource(app.dimen.DimenRes.guide_long_press_width))
                .background(
                    AppColors.overlayBackground,
                    RoundedCornerShape(dimensionResource(app.dimen.DimenRes.group_guide_box_round))
                )
        ) {
            // fontSize takes the numeric dp value of a dimension and reuses it as sp, so a 14 dp
            // dimen becomes 14 sp and scales with the user's font setting.
            Text(
                text = stringResource(StringRes.guide_long_press),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = dimensionResource(app.dimen.DimenRes.group_guide_text_padding_horizontal)),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.guideText,
                    fontSize = dimensionResource(app.dimen.DimenRes.group_guide_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.rubikFamily
                )
            )
        }
    }

    /**
     * Color group tip: text bubble with an arrow, placed at the given vertical position.
     */
    @Composable
    fun showGroupGuide(offsetY: Int, modifier: Modifier = Modifier) {
        // The arrow box height is subtracted from offsetY, so the bubble starts above the given
        // position. For example, offsetY 600 with a 24 px arrow box places the top at 576.
        val arrowBoxHeight = dimensionResource(app.dimen.DimenRes.group_guide_arrow_box_height)
        // The full-width wrapper lets the bubble center horizontally while the offset moves it
        // only vertically.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, offsetY - arrowBoxHeight.roundToPx()) }
        ) {
            // The bubble has a fixed size and is horizontally centered at the top of the wrapper.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .height(dimensionResource(app.dimen.DimenRes.group_guide_box_height))
                    .width(dimensionResource(app.dimen.DimenRes.group_guide_box_width))
                    .background(
                        AppColors.overlayBackground,
                        RoundedCornerShape(dimensionResource(app.dimen.DimenRes.group_guide_box_round))
                    )
            ) {
                Text(
                    text = stringResource(StringRes.guide_group_tips),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = dimensionResource(app.dimen.DimenRes.group_guide_text_padding_horizontal)),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.guideText,
                        fontSize = dimensionResource(app.dimen.DimenRes.group_guide_text_size).value.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.rubikFamily
                    )
                )
                // The arrow has no alignment, so it starts at the bubble's top-start. It is then
                // shifted left and down by dimension offsets after sizing, which moves the drawing
                // without changing the bubble's layout.
                Image(
                    painter = ImagePainters.loadPainter(app.dimen.DrawableRes.img_guide_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = dimensionResource(app.dimen.DimenRes.group_guide_arrow_width),
                            height = dimensionResource(app.dimen.DimenRes.group_guide_arrow_height)
                        )
                        .offset(
                            x = -dimensionResource(app.dimen.DimenRes.group_guide_arrow_offset_x),
                            y = dimensionResource(app.dimen.DimenRes.group_guide_arrow_offset_y)
                        )
                )
            }
        }
    }

    /**
     * Color cell tip: pulsing ring over the given color cell.
     */
    @Composable
    fun showUseTips(colorRect: Rect, modifier: Modifier = Modifier) {
        // This is the same 1 to 1.2 pulse as showFillingCircle, but it runs in its own transition,
        // so the two rings do not share timing.
        val infiniteTransition = rememberInfiniteTransition(label = "")
        val scale = infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.2f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 500,
                    easing = FastOutLinearInEasing
                ),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )

        // The ring's width and height both equal this dimension.
        val size = dimensionResource(app.dimen.DimenRes.guide_tips_use_size)

        // The modifiers are applied in this order: size, then offset, then the graphics layer. The
        // layer therefore acts on the ring at its final placed position.
        Box(
            modifier = modifier
                .size(size)
                .offset {
                    // Centers the ring on the color cell. For example, a rect from (100, 300) to
                    // (160, 360) has its center at (130, 330). An 80 px ring then starts at (90,
                    // 290).
                    IntOffset(
                        colorRect.center.x.toInt() - size.roundToPx() / 2,
                        colorRect.center.y.toInt() - size.roundToPx() / 2
                    )
                }
                .graphicsLayer(GraphicsLayerAlphaBlock(scale, 2))
        ) {
            // An empty Spacer with only a circular border draws the ring and leaves the cell
            // underneath visible.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .border(
                        width = dimensionResource(app.dimen.DimenRes.guide_tips_use_border),
                        color = Color(0xFFFFC154),
                        shape = CircleShape
                    )
            )
        }
    }

    /**
     * Repeat hint: rounded box with a centered text.
     */
    @Composable
    fun showRepeatHint(modifier: Modifier) {
        // Uses the same box size, background and text style as showLongPressHint. Only the string
        // resource differs.
        Box(
            modifier = modifier
                .height(dimensionResource(app.dimen.DimenRes.guide_long_press_height))
                .width(dimensionResource(app.dimen.DimenRes.guide_long_press_width))
                .background(
                    AppColors.overlayBackground,
                    RoundedCornerShape(dimensionResource(app.dimen.DimenRes.group_guide_box_round))
                )
        ) {
            // The centered text keeps the same horizontal padding as the other hints, so all the
            // text boxes line up when both kinds are shown.
            Text(
                text = stringResource(StringRes.guide_repeat_hint),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = dimensionResource(app.dimen.DimenRes.group_guide_text_padding_horizontal)),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppColors.guideText,
                    fontSize = dimensionResource(app.dimen.DimenRes.group_guide_text_size).value.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.rubikFamily
                )
            )
        }
    }
}
