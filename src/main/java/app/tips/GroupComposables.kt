/*
 * Shows colour groups as a horizontal lazy row of square tiles. Each tile is filled with its
 * group's colour and labelled with its index, and the selected tile gets its own size, its own
 * corner radius and a white outline. GroupList runs ScrollToItemAction when the selection or list
 * key changes and calls onExplode when the explode counter changes. Taps travel back from each
 * tile to onClickItem. roundedRectPath builds the outline used for both the fill and the selection
 * stroke.
 */
package app.tips

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.dimen.DimenRes
import app.lifecycle.Dimens
import app.color3.ColorGroupInfo
import app.theme.AppTypography
import app.image2.ColorUtils2
import app.ui.pressfx.applyClickEffect
import app.ui.DispatchingFunction0
import app.colorui.ContentBox
import app.ui.pressfx.ClickType
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.items

@Composable
fun GroupList(
    groupList: SnapshotStateList<ColorGroupInfo>,
    selectedIndices: State<ColorGroupInfo?>,
    explodeIndices: State<Int>,
    lazyListState: LazyListState,
    onClickItem: (ColorGroupInfo) -> Unit,
    onExplode: DispatchingFunction0,
    modifier: Modifier
) {
    // Changing either key cancels a ScrollToItemAction still running and starts a new one with the
    // current list, state and selection.
    LaunchedEffect(selectedIndices.value, groupList) {
        ScrollToItemAction(groupList, lazyListState, selectedIndices)
    }
    // A finished group that has exploded leaves the list: it is read again from the view model.
    LaunchedEffect(explodeIndices.value) { onExplode() }

    // Padding comes from dimension resources, so the first and last tiles are inset from the row's
    // edges.
    LazyRow(
        state = lazyListState,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(DimenRes.color_group_item_horizontal),
            vertical = dimensionResource(DimenRes.color_group_item_vertical)
        )
    ) {
        // Keying by groupIndex lets a tile keep its remembered paths when groups move. Two groups
        // with the same groupIndex would give duplicate keys, which LazyRow rejects by throwing.
        items(groupList, key = { it.groupIndex }) { group ->
            GroupItem(Modifier, group, selectedIndices.value, onClickItem)
        }
    }
}

/**
 * Draws one tile and reports taps on it with the group that was tapped.
 */
@Composable
fun GroupItem(
    modifier: Modifier,
    group: ColorGroupInfo,
    selectedGroup: ColorGroupInfo?,
    onSelect: (ColorGroupInfo) -> Unit
) {
    // These paths are created once per tile and reused on every draw. Each is reset before it is
    // rebuilt, because roundedRectPath appends to whatever a path already holds.
    val outlinePath = remember { mutableStateOf(Path()) }
    val pathMeasure = remember { mutableStateOf(PathMeasure()) }
    // leftPath holds the filled shape and rightPath the stroked copy of the outline.
    val leftPath = remember { Path() }
    val rightPath = remember { Path() }

    // The Box keeps one fixed size whether or not the tile is selected. Only the canvas inside it
    // changes size, so neighbouring tiles do not shift when the selection moves.
    Box(
        modifier = modifier.size(
            dimensionResource(DimenRes.color_group_item_box_size)
        ).applyClickEffect(ClickType.PressedScale) {
            onSelect.invoke(group)
        },
        contentAlignment = Alignment.Center
    ) {
        // Selection is matched by groupIndex, not by object identity. A re-created ColorGroupInfo
        // with the same index stays selected.
        val isSelected = selectedGroup != null && group.groupIndex == selectedGroup.groupIndex
        val cornerRadius = with(modifier) {
            if (isSelected) dimensionResource(DimenRes.color_group_item_round_selected)
            else dimensionResource(DimenRes.color_group_item_round)
        }

        val strokeWidth = dimensionResource(DimenRes.color_group_progress_stroke_width)

        val itemSize = if (isSelected) {
            dimensionResource(DimenRes.color_group_item_selected)
        } else {
            dimensionResource(DimenRes.color_group_item_size)
        }

        Canvas(modifier = modifier.size(itemSize)) {
            // The corner radius is converted to pixels per draw, and roundedRectPath then limits
            // it to half the canvas's shorter side.
            val radius = cornerRadius.toPx()
            leftPath.reset()
            roundedRectPath(leftPath, radius, size)
            drawPath(leftPath, Color(group.groupColor))
            if (isSelected) {
                val outline = outlinePath.value
                outline.reset()
                roundedRectPath(outline, radius, size)
                // Passing false does not force the path closed; the outline is already closed by
                // roundedRectPath.
                pathMeasure.value.setPath(outline, false)
                rightPath.reset()
                // Taking the segment from 0 to the full length copies the whole outline, starting
                // at the top middle. The stroke is centred on that line, so half its width lies
                // outside the filled shape.
                pathMeasure.value.getSegment(0f, pathMeasure.value.length, rightPath, true)
                drawPath(rightPath, Color.White, style = Stroke(strokeWidth.toPx()))
            }
        }

        // Light group colours get ColorUtils2.transparentWhite for the label and other colours get
        // the -1 colour int. The font size reuses the dp number as sp, so the user's font scale
        // still applies.
        Text(
            text = group.groupIndex.toString(),
            style = TextStyle(
                color = Color(
                    if (ColorUtils2.isLightColor(group.groupColor)) ColorUtils2.transparentWhite
                    else -1
                ),
                fontSize = dimensionResource(Dimens.dp_18).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.dinFamily
            )
        )
    }
}

/**
 * Appends a clockwise rounded-rectangle contour that starts and ends at the top middle. The radius
 * is clamped so corners never overlap. For a 40 by 30 size with radius 20, r becomes 15, the side
 * edges shrink to zero length and the ends become half circles.
 */
fun roundedRectPath(path: Path, radius: Float, size: Size) {
    val r = radius.coerceAtMost(minOf(size.width, size.height) / 2f)
    val width = size.width
    val height = size.height

    // Start at top
    path.moveTo(width / 2, 0f)

    // Top edge
    path.lineTo(width - r, 0f)

    // Top right corner (quarter arc)
    path.arcTo(
        rect = Rect(width - 2 * r, 0f, width, 2 * r),
        startAngleDegrees = -90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // Right edge
    path.lineTo(width, height - r)

    // Bottom right corner (quarter arc)
    path.arcTo(
        rect = Rect(width - 2 * r, height - 2 * r, width, height),
        startAngleDegrees = 0f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // Bottom edge
    path.lineTo(r, height)

    // Bottom left corner (quarter arc)
    path.arcTo(
        rect = Rect(0f, height - 2 * r, 2 * r, height),
        startAngleDegrees = 90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // Left edge
    path.lineTo(0f, r)

    // Top left corner (quarter arc)
    path.arcTo(
        rect = Rect(0f, 0f, 2 * r, 2 * r),
        startAngleDegrees = 180f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // Connect back to the starting point
    path.lineTo(width / 2, 0f)
    // Closing ends the contour, so a stroke joins at the start point instead of leaving open ends.
    path.close()
}
