/*
 * Composes a fixed-column lazy vertical grid around a PagingController and starts loading work
 * when scrolling nears the end. The controller's gridState drives both the grid and NearEndCheck.
 * A derived state turns the grid's layout info into a single near-end flag, and a LaunchedEffect
 * keyed on that flag runs LoadingIfIdleAction each time the flag changes. Item content is passed
 * through GridContentBuilder together with the controller.
 */
package app.div.lambda

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun PagedGrid(
    columns: GridCells.Fixed,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    isScrollable: Boolean = true,
    layoutState: PagingController,
    threshold: Int = 4,
    content: LazyGridScope.() -> Unit,
) {
    // Becomes true once the last visible items come within the threshold of the end
    val isAtEndState = remember {
        // remember has no keys, so a later change of layoutState or threshold keeps the check
        // built in the first composition.
        derivedStateOf(NearEndCheck(layoutState, threshold))
    }
    val isAtEnd = isAtEndState.value
    // Reading value here recomposes only when the Boolean flips. The effect then restarts on each
    // flip, including back to false, and cancels any earlier run.
    LaunchedEffect(isAtEnd) {
        (LoadingIfIdleAction(layoutState, isAtEndState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    Box(
        modifier = modifier
    ) {
        LazyVerticalGrid(
            columns = columns,
            modifier = Modifier.fillMaxSize(),
            state = layoutState.gridState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            flingBehavior = flingBehavior,
            userScrollEnabled = isScrollable,
            content = GridContentBuilder(content, layoutState)
        )
    }
}
