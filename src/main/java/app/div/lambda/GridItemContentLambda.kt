/*
 * Renders one of several composables chosen by kind, casting data to the type that branch expects.
 * If data's real type does not match its branch, the call fails with a ClassCastException when the
 * content runs.
 */
package app.div.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import app.launch.ColorNavigator
import app.tips.TipsAnimation
import androidx.navigation.NavHostController
import app.daily.MonthBar
import app.launch.NavEnterTransition
import app.launch.NavExitTransition
import app.launch.NavLambdas
import app.launch.NavRoute
import app.settings.ui.SettingsItems
import app.settings2.SettingsAction
import app.settings2.SettingsViewModel
import app.settings2.ColorSource
import com.melnelia.housecolor.model.DailyData
import app.dimen.DrawableRes
import app.dimen.StringRes

/**
 * 带作用域参数的内容 lambda：(scope, Composer, changed)，按 kind 分发
 */
internal class GridItemContentLambda(
    val data: Any,
    val kind: Int
) {

    val content: @Composable (Any?) -> Unit = { scope ->
        // The scope argument is never used.
        when (kind) {
            0 -> {
                val pagingController = data as PagingController
                // Kind 0 draws the paging footer. Its retry callback is LoadStateLambda kind 0,
                // which switches the controller back to Loading.
                PageStatusComponents.PageStatus(pagingController, LoadStateLambda(pagingController, 0) as () -> Unit)
            }
            1 -> MonthBar(data as DailyData)
            2 -> {
                val vm = data as SettingsViewModel
                // The store item forwards clicks straight to the payment action, while the restore
                // item sends ColorSource to the view model.
                SettingsItems.settingsItem(DrawableRes.icon_store, StringRes.settings_store, SettingsAction.paymentAction::invoke)
                SettingsItems.settingsItem(DrawableRes.icon_restore, StringRes.settings_restore) { vm.handleIntent(ColorSource) }
            }
            // Kind 3 passes the float State object itself, not its current value, to the progress
            // tips.
            3 -> TipsAnimation.showTipsProgress(data as State<Float>, Modifier)
            4 -> {
                val navController = data as NavHostController
                val startRoute = NavRoute.start.route
                // The top-level navigator runs its commands on this controller.
                ColorNavigator.navController = navController
                // The host starts at NavRoute.start and reuses the shared transition and
                // graph-builder objects for every host built here.
                NavHost(navController, startRoute, enterTransition = NavEnterTransition, exitTransition = NavExitTransition, builder = NavLambdas.NAV_HOST_BUILDER)
            }
            // data 为内容块
            else -> (data as @Composable () -> Unit)()
        }
    }
}
