/*
 * Maps each route to its screen content. Most routes simply draw a screen, while the color routes
 * rebuild their arguments from ColorNavigator and the web route reads its arguments from the back
 * stack entry.
 */
package app.launch

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.billing.PremiumScreen
import app.color.action.ColorDetailContent as ColorActionDetailContent
import app.colordetail.ColorDetailContent
import app.debug2.TopSection
import app.home.AppNavHost
import app.settings2.SettingsScreen.SettingsContent
import app.ui2.drawTitledCard

/**
 * Content of the navigation destinations. The color screens fall back to the
 * saveable [ColorState] when [ColorNavigator] has lost its values.
 */
object NavRouteContent {
    val NO_ANIM_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AppNavHost()
    }

    /**
     * A value found in state is written back to ColorNavigator, so later recompositions read it
     * directly; if both places are null, null is passed to the content.
     */
    val COLOR_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        var detail = ColorNavigator.colorDetail
        if (detail == null) {
            detail = ColorNavigator.state?.colorDetail
            ColorNavigator.colorDetail = detail
        }
        var source = ColorNavigator.colorSource
        if (source == null) {
            source = ColorNavigator.state?.colorSource
            ColorNavigator.colorSource = source
        }
        ColorDetailContent(detail, source)
    }

    /**
     * Does the same lookup as the color route, plus autoPlay, which becomes false when neither
     * ColorNavigator nor state has one.
     */
    val COLOR_FLAG_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        var detail = ColorNavigator.colorDetail
        if (detail == null) {
            detail = ColorNavigator.state?.colorDetail
            ColorNavigator.colorDetail = detail
        }
        var source = ColorNavigator.colorSource
        if (source == null) {
            source = ColorNavigator.state?.colorSource
            ColorNavigator.colorSource = source
        }
        var autoPlay = ColorNavigator.autoPlay
        if (autoPlay == null) {
            autoPlay = ColorNavigator.state?.autoPlay
            ColorNavigator.autoPlay = autoPlay
        }
        ColorActionDetailContent(
            detail,
            source,
            autoPlay ?: false,
        )
    }

    /**
     * Draws the settings content; the entry is not read.
     */
    val SOURCE_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsContent()
    }

    /**
     * Draws the premium screen and ignores the entry.
     */
    val SPLASH_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PremiumScreen()
    }

    /**
     * Reads the title and url that openWebPage filled into the route; either is null when the
     * entry has no arguments.
     */
    val WEB_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val title = entry.arguments?.getString("title")
        val url = entry.arguments?.getString("url")
        // Result unused; missing arguments are passed on as null.
        title.isNullOrEmpty() || url.isNullOrEmpty()
        drawTitledCard(title, url)
    }

    val DEFAULT_ROUTE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TopSection()
    }
}
