/*
 * Delegates every ViewConfiguration member to base except touchSlop.
 */
package app.library.pager

import androidx.compose.ui.platform.ViewConfiguration

/**
 * The pager's view configuration: a swipe must travel twice the usual touch slop before the pager
 * takes it, so vertical scrolls of the grid are not caught as page turns.
 */
class ViewConfigHolder(private val base: ViewConfiguration) : ViewConfiguration by base {
    /**
     * Recomputed on each read: a base slop of 8 px yields 16 px.
     */
    override val touchSlop: Float
        get() = base.touchSlop * 2
}
