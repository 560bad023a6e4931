/*
 * Tracks how far a collapsing header has moved and lends that movement to scroll gestures. A
 * nested list first offers its scroll to onPreScroll, which spends upward drags on collapsing the
 * header. Whatever the list leaves over reaches onPostScroll, which spends downward drags on
 * opening it. All three paths, including scrollableState, go through moveBy and offsetState.
 */
package app.rangeslider

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Collapsing header state: offsetState runs from 0 (header shown) down to minOffset (header
 * scrolled away). The header collapses before the content scrolls up, and opens again once the
 * content is back at its top.
 */
@Stable
class PageState(offset: Int, var minOffset: Int) {
    val offsetState = mutableIntStateOf(offset)

    /** 0 with the header shown, 1 with it scrolled away. */
    val progress: Float
        get() = if (minOffset >= 0) 0f else offsetState.intValue.toFloat() / minOffset

    /** Moves the header by delta pixels within its range and returns the part used. */
    private fun moveBy(delta: Float): Float {
        val old = offsetState.intValue
        // minOf keeps the lower bound at or below 0, so coerceIn never gets a minimum above its
        // maximum even if minOffset is positive. Fractions are dropped toward zero, so a delta of
        // -0.7 moves nothing.
        val new = (old + delta.toInt()).coerceIn(minOf(minOffset, 0), 0)
        offsetState.intValue = new
        // With offset 0, minOffset -300 and delta -50, the new offset is -50 and -50 is returned
        // as used.
        return (new - old).toFloat()
    }

    /**
     * Signs are flipped both ways: a forward delta of 40 moves the header by -40 and reports 40
     * consumed.
     */
    val scrollableState = ScrollableState { delta -> -moveBy(-delta) }

    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (available.y < 0) Offset(0f, moveBy(available.y)) else Offset.Zero

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (available.y > 0) Offset(0f, moveBy(available.y)) else Offset.Zero
    }
}
