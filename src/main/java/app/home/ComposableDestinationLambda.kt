/*
 * Holds a navigation destination body that picks one of three screens by index; the companion
 * keeps one shared instance for each of the indices 0, 1 and 2.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.calendar.GridScreen
import app.colorlist.ColorListScreen
import app.library.pager.PagerScreens

class ComposableDestinationLambda(private val screenIndex: Int) {
    // Destination content shown for the screen selected by screenIndex
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        when (screenIndex) {
            // Any index other than 0 or 1 falls through to ColorListScreen.
            0 -> PagerScreens.LibraryPagerHost()
            1 -> GridScreen()
            else -> ColorListScreen()
        }
    }

    companion object {
        val firstScreen = ComposableDestinationLambda(0)
        val secondScreen = ComposableDestinationLambda(1)
        val thirdScreen = ComposableDestinationLambda(2)
    }
}
