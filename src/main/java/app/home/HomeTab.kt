/*
 * Defines the three home tabs. Each tab pairs a route object with a label and with default and
 * selected icons. Route accessors and the content of each tab destination follow.
 */
package app.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.route.Route

/** A tab of the home screen's bottom bar: its route, label and icons. */
class HomeTab(val tab: Route, val labelRes: Int, val iconRes: Int, val iconVariant: Int) {
    /**
     * Read from the route object on every access, never stored here.
     */
    val route: String get() = tab.route

    companion object {
        val Library = HomeTab(LibraryHomeTab.INSTANCE, StringRes.library, DrawableRes.tab_icon_library_def, DrawableRes.tab_icon_library_selected)
        val Daily = HomeTab(DailyHomeTab.INSTANCE, StringRes.daily, DrawableRes.tab_icon_daily_def, DrawableRes.tab_icon_daily_selected)
        val MyGallery = HomeTab(MyGalleryHomeTab.INSTANCE, StringRes.my_gallery, DrawableRes.tab_icon_my_gallery_def, DrawableRes.tab_icon_my_gallery_selected)
        /**
         * Lists the tabs in bottom-bar order, the same order used by FirstTabRoute to
         * ThirdTabRoute and by the first to third destination contents.
         */
        val tabs = listOf(Library, Daily, MyGallery)
    }
}

/**
 * A getter, so the route is looked up through HomeTab on each read; AppNavContent uses this route
 * as the NavHost's start destination.
 */
object FirstTabRoute { val route get() = HomeTab.Library.route }
object SecondTabRoute { val route get() = HomeTab.Daily.route }
object ThirdTabRoute { val route get() = HomeTab.MyGallery.route }

/** The content of the three tab destinations, in tab order. */
object TabDestinationContents {
    val first: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = ComposableDestinationLambda.firstScreen.content
    val second: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = ComposableDestinationLambda.secondScreen.content
    val third: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = ComposableDestinationLambda.thirdScreen.content
}
