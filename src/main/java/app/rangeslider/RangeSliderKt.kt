/*
 * Builds a vertically scrollable box and lays out two children inside it with ThumbMeasurePolicy,
 * all driven by one PageState. Scroll deltas go to state.scrollableState with the direction
 * reversed. Nested scroll passes through state.nestedScrollConnection. The box is shifted down by
 * offsetState.intValue.
 */
package app.rangeslider

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntOffset

@Composable
fun RangeSlider(
    modifier: Modifier,
    state: PageState,
    startPadding: Int?,
    endPadding: Int?,
    content: @Composable () -> Unit,
    contentAlt: @Composable () -> Unit
) {
    // endPadding is not applied: the layout always runs without an end padding.
    val header: @Composable () -> Unit = content
    // The offset is read inside the lambda, so it is taken at placement time.
    Box(
        modifier.scrollable(state.scrollableState, Orientation.Vertical, reverseDirection = true)
            .nestedScroll(state.nestedScrollConnection, null)
            .offset { IntOffset(0, state.offsetState.intValue) }
    ) {
        // The header fills the first slot and is placed at the top. contentAlt goes in the second
        // slot and is placed below it.
        Layout(
            content = {
                Box { header() }
                Box { contentAlt() }
            },
            measurePolicy = remember(startPadding, state) { ThumbMeasurePolicy(startPadding, null, state) }
        )
    }
}
