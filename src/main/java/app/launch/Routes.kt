/*
 * Names the top-level routes as objects of one sealed class. Each route is then paired with its
 * navigation arguments and, in NavScreens, with its content, all in one shared order. Only the web
 * route declares arguments, title and url, which come from its query-style route string. The type
 * aliases give further names to the same objects.
 */
package app.launch

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

/** The destinations of the app's top-level navigation graph, by route. */
sealed class ColorPlayContent(val route: String) {
    companion object {
        /**
         * Getters that return the objects themselves: start is MainPage, the "main" route.
         */
        val start: ColorPlayContent get() = MainPage
        val Debug: ColorPlayContent get() = DebugPage
    }
}

object MainPage : ColorPlayContent("main")
object ColorType : ColorPlayContent("paint")
object ColoredItem : ColorPlayContent("edit")
object BufferResult : ColorPlayContent("settings")
object ColorMode : ColorPlayContent("premium")
/**
 * title and url are placeholders that navigation fills from the query string; SixthDestination
 * declares both as arguments.
 */
object WebPage : ColorPlayContent("web?title={title}&url={url}")
object DebugPage : ColorPlayContent("debug")

typealias NavRoute = ColorPlayContent
typealias ColorRoute = ColorPlayContent
typealias PaintRoute = ColorType
typealias EditRoute = ColoredItem
typealias SettingsRoute = BufferResult
/**
 * MainRoute names ColorMode, whose route is "premium", not MainPage.
 */
typealias MainRoute = ColorMode
typealias WebRoute = WebPage

/** The target that opens a picture once its bean is known. */
object LaunchState {
    @JvmField
    val NONE: ColorPlayContent = ColoredItem
}

/**
 * Defaults to no arguments; among the destinations below, only SixthDestination passes any.
 */
class NavRouteSpec(val path: String, val arguments: List<NamedNavArgument> = emptyList())

object FirstDestination { val route = NavRouteSpec(MainPage.route) }
object SecondDestination { val route = NavRouteSpec(ColorType.route) }
object ThirdDestination { val route = NavRouteSpec(ColoredItem.route) }
object FourthDestination { val route = NavRouteSpec(BufferResult.route) }
object FifthDestination { val route = NavRouteSpec(ColorMode.route) }
object SixthDestination {
    val route = NavRouteSpec(
        WebPage.route,
        listOf(navArgument("title", NavLambdas.NAV_ARGUMENT_ONE), navArgument("url", NavLambdas.NAV_ARGUMENT_TWO)),
    )
}
object SeventhDestination { val route = NavRouteSpec(DebugPage.route) }

/** The content of each destination, in the order of the destinations above. */
object NavScreens {
    val first = NavRouteContent.NO_ANIM_ROUTE
    val second = NavRouteContent.COLOR_ROUTE
    val third = NavRouteContent.COLOR_FLAG_ROUTE
    val fourth = NavRouteContent.SOURCE_ROUTE
    val fifth = NavRouteContent.SPLASH_ROUTE
    val sixth = NavRouteContent.WEB_ROUTE
    val seventh = NavRouteContent.DEFAULT_ROUTE
}

/** The picture, its source and the autoplay flag of the colour routes, saved across process death. */
class ColorEntry(
    var colorDetail: com.melnelia.housecolor.model.ColorDetail?,
    var colorSource: com.melnelia.housecolor.analysis.ColorSourceData?,
    var autoPlay: Boolean?,
)
