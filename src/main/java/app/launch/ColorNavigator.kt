/*
 * Keeps the color the user opened in two places, the plain colorDetail, colorSource and autoPlay
 * fields and the saveable state entry. The openers fill both, plus ColorStore.currentDetail,
 * before navigating to the paint or edit route. NavRouteContent reads the plain fields first and
 * falls back to state, so rememberColorState must have run for that fallback to work. The
 * tap-driven openers share one 500 ms throttle kept in ClickThrottle, and openColorDetail picks
 * the paint or edit screen from the color's finished flag.
 */
package app.launch

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import click.ClickThrottle
import color.ColorStore
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import navigator.Navigator
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/** Navigates between the color screens and keeps the selected color for them. */
object ColorNavigator : Navigator() {

    /**
     * Null until rememberColorState assigns it; while it is null, the state?. writes in the
     * openers are skipped and only the plain fields are set.
     */
    var state: ColorEntry? = null
    var colorDetail: ColorDetail? = null
    var colorSource: ColorSourceData? = null
    /**
     * Starts as true and is overwritten by openEditMode; the edit route falls back to state only
     * when this is null.
     */
    var autoPlay: Boolean? = true

    @JvmStatic
    fun openColor(colorDetail: ColorDetail, colorSource: ColorSourceData) {
        // Always passes false, so the chosen route is navigated with inclusive false.
        openColorDetail(colorSource, colorDetail, false)
    }

    /**
     * Unlike the tap openers it has no throttle of its own, so a caller that needs one checks it
     * first, as openColorDetail does.
     */
    fun openPaint(
        colorDetail: ColorDetail,
        colorSource: ColorSourceData,
        popUpTo: String? = null,
        inclusive: Boolean = false,
        singleTop: Boolean = false,
    ) {
        state?.colorDetail = colorDetail
        ColorStore.currentDetail = colorDetail
        this.colorDetail = colorDetail
        state?.colorSource = colorSource
        this.colorSource = colorSource
        navigate(PaintRoute.route, popUpTo, inclusive, singleTop)
    }

    fun openEditMode(
        colorDetail: ColorDetail,
        colorSource: ColorSourceData,
        autoPlay: Boolean,
        popUpTo: String? = null,
        inclusive: Boolean = false,
        singleTop: Boolean = false,
    ) {
        val current = state
        current?.autoPlay = autoPlay
        this.autoPlay = autoPlay
        current?.colorDetail = colorDetail
        ColorStore.currentDetail = colorDetail
        this.colorDetail = colorDetail
        state?.colorSource = colorSource
        this.colorSource = colorSource
        navigate(EditRoute.route, popUpTo, inclusive, singleTop)
    }

    /** Restores [state] across process death. */
    @Composable
    fun rememberColorState() {
        state = rememberSaveable(
            saver = listSaver(SaverOrContentLambda.LIST_SAVER, NavLambdas.LIST_MAPPER),
            init = PermissionLambda.DEFAULT_STATE,
        )
    }

    fun openWebPage(title: String, url: String) {
        val now = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.lastClickTime
        // Ignore repeated taps within 500 ms
        if (ClickThrottle.lastClickId == -1 && lastClickTime > 0L && now - lastClickTime < 500L) return
        // The time is stored only after a call gets through, so skipped taps don't extend the
        // window: taps at 1000, 1400 and 1600 ms open, skip, open.
        ClickThrottle.lastClickTime = now
        ClickThrottle.lastClickId = -1
        val encodedTitle = Uri.encode(title)
        // The placeholders are replaced case-sensitively, title first and then url, in the same
        // route template.
        val route = WebRoute.route.replace("{title}", encodedTitle, false)
        // The title and the url are encoded, so characters such as slashes can't split the route.
        val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
        navigate(route.replace("{url}", encodedUrl, false))
    }

    fun openColorDetail(
        colorSource: ColorSourceData,
        colorDetail: ColorDetail,
        openEditMode: Boolean,
    ) {
        val now = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.lastClickTime
        // A last click id other than -1 turns the check off, and each opener here writes -1 back.
        if (ClickThrottle.lastClickId == -1 && lastClickTime > 0L && now - lastClickTime < 500L) return
        ClickThrottle.lastClickTime = now
        ClickThrottle.lastClickId = -1
        state?.colorDetail = colorDetail
        ColorStore.currentDetail = colorDetail
        this.colorDetail = colorDetail
        state?.colorSource = colorSource
        this.colorSource = colorSource
        // A finished color goes to the edit screen with autoPlay false and any other color goes to
        // paint; the caller's openEditMode flag only becomes the inclusive argument.
        if (colorDetail.colorAttribute.finished) {
            openEditMode(colorDetail, colorSource, false, inclusive = openEditMode)
        } else {
            openPaint(colorDetail, colorSource, inclusive = openEditMode)
        }
    }

    fun openMainPage() {
        val now = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.lastClickTime
        if (ClickThrottle.lastClickId == -1 && lastClickTime > 0L && now - lastClickTime < 500L) return
        ClickThrottle.lastClickTime = now
        ClickThrottle.lastClickId = -1
        navigate(MainRoute.route)
    }

    fun openSettingsPage() {
        val now = System.currentTimeMillis()
        val lastClickTime = ClickThrottle.lastClickTime
        if (ClickThrottle.lastClickId == -1 && lastClickTime > 0L && now - lastClickTime < 500L) return
        ClickThrottle.lastClickTime = now
        ClickThrottle.lastClickId = -1
        navigate(SettingsRoute.route)
    }
}
