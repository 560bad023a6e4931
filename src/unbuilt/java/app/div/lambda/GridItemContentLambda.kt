package app.div.lambda

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.colordetail.ProgressAction
import app.daily.MonthBar
import app.launch.NavEnterTransition
import app.launch.NavEvents
import app.launch.NavExitTransition
import app.launch.NavLambdas
import app.launch.NavRoute
import app.navigation.NavFlowLambda
import app.navigation.NavHostComposable
import app.settings.ui.SettingsItems
import app.settings2.SettingsAction
import app.settings2.SettingsViewModel
import app.tips.TipsAnimation
import app.viewmodel.ViewModelAction
import com.melnelia.housecolor.model.DailyData
import app.dimen.DrawableRes
import res.StringRes

/**
 * 带作用域参数的内容 lambda：(scope, Composer, changed)，按 kind 分发
 */
internal class GridItemContentLambda(
    val data: Any,
    val kind: Int
) : (Any?, Composer, Int) -> Unit {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The scope argument and incoming changed value are never used; each arm passes its own
        // fixed flags.
        when (kind) {
            0 -> {
                val pagingController = data as PagingController<*>
                // The retry callback is a LoadStateLambda of kind 0, so a retry only switches the
                // controller back to Loading.
                PageStatusComponents.PageStatus(pagingController, LoadStateLambda(pagingController, 0) as () -> Unit, composer, 0)
            }
            1 -> MonthBar(data as DailyData, composer, 8)
            2 -> {
                val vm = data as SettingsViewModel
                // The store row uses a shared action, while the restore row binds this view model
                // through ViewModelAction.
                SettingsItems.settingsItem(DrawableRes.icon_store, StringRes.settings_store, 384, composer, SettingsAction.storeAction)
                SettingsItems.settingsItem(DrawableRes.icon_restore, StringRes.settings_restore, 0, composer, ViewModelAction(vm, 14))
            }
            3 -> TipsAnimation.showTipsProgress(data as ProgressAction, composer, 0)
            4 -> {
                val navController = data as NavHostController
                val startRoute = NavRoute.start.route
                val eventHolder = NavEvents.eventHolder
                eventHolder.c()
                val channel = eventHolder.c as io.i?
                val eventFlow: jo.k? = if (channel != null) {
                    val received = jo.k1_2.v(channel as io.e)
                    NavFlowLambda(3, null)
                    go.v0_2.a
                    jo.k1_2.s(received, lo.o_2.a)
                } else {
                    null
                }
                NavHostComposable.AppNavHost(null, null, navController, startRoute, NavEnterTransition, NavExitTransition, null, null, eventFlow, NavLambdas.NAV_HOST_BUILDER, composer, 939745792)
            }
            // data 为 (Composer, Int) 内容块
            else -> (data as (Composer, Int) -> Any?)(composer, 0)
        }
    }
}
