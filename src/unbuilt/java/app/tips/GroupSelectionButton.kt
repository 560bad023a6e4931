/*
 * Draws a colour-group button. A ContentBox filled with the group's colour plays the remembered
 * PulseEffect with PulseConfig(2.0f, 150, 550) and holds AdActivityComposable. Another ContentBox
 * holds GroupOptionsContent, which gets the same PulseEffect instance and the showOptions flag. A
 * click on the coloured box first sets showOptions, then calls onClick; the pulse effect and the
 * flag are remembered, so they last across recompositions at this call site.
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
import app.palette.ColorContrast
import app.ui.pressfx.applyClickEffect
import app.ui.DispatchingFunction0
import app.colorui.ContentBox
import app.animation4.ContentBox
import app.animation4.PulseConfig
import app.animation4.PulseEffect
import androidx.compose.foundation.lazy.items

/** The other version's colour-group button, with a pulse as the group completes. */
@Composable
fun GroupSelectionButton(
    modifier: Modifier,
    group: ColorGroupInfo,
    selectedGroup: ColorGroupInfo?,
    otherGroup: ColorGroupInfo?,
    onClick: () -> Unit,
    onLongClick: (ColorGroupInfo) -> Unit
) {
    // Remembered without keys, so one instance lasts for this call site and both boxes get that
    // same object.
    val pulseEffect = remember { PulseEffect() }
    // Starts false; nothing in this function sets it back once a click has set it.
    val showOptions = remember { mutableStateOf(false) }

    ContentBox(Modifier) {
        // Gets onClick itself, not onContentClick, together with the shared pulse and the flag.
        GroupOptionsContent(otherGroup, onClick, group, pulseEffect, showOptions)
    }

    // Rebuilt only when onClick changes; the options are shown before onClick runs.
    val onContentClick = remember(onClick) {
        {
            showOptions.value = true
            onClick()
        }
    }

    ContentBox(
        modifier = modifier,
        color = Color(group.groupColor),
        pulseEffect = pulseEffect,
        pulseConfig = PulseConfig(2.0f, 150, 550),
        clipPath = null,
        onClick = onContentClick
    ){
        // Gets the group, the selected group and the long-click callback; the click itself is
        // handled by the box around it.
        AdActivityComposable(group, selectedGroup, onLongClick)
    }
}

