/*
 * Runs the splash screen: handleIntent turns each intent into a state update or a background job.
 * A route start logs where loading came from, starts the stats job and replaces the timeout job,
 * whose action cancels the previous one. A start intent launches the init job only once while
 * loading is in progress. Color intents either emit UI events or run delete jobs on the IO
 * dispatcher, and reportFailure marks loading as failed and logs the cause.
 */
package app.launch

import app.analytics2.AnalyticsSource as EventCategory
import app.analytics2.EventTracker
import android.os.Bundle
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.bean.InitBean
import app.deeplink.DeeplinkDelayTask
import app.deeplink.DeeplinkManager
import intent.ViewIntent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.util5.AppUtils
import app.ads.network.NetworkMonitor
import config.AppPreferences
import app.messaging.PushIntentHandler
import app.retry.DispatchLambda as ViewModelReducer
import app.splash.ColorAction
import app.splash.ColorDetailAction
import app.splash.ColorDetailSourceAction
import app.splash.ColorEntryState
import app.splash.ColorSwitch
import app.splash.ColorSwitchState
import app.splash.RouteStart
import app.splash.SplashStage
import app.splash.SplashUiState
import app.splash.SplashStartIntent
import app.utils.CommonUtils
import kotlin.coroutines.EmptyCoroutineContext

class SplashViewModel : BaseViewModel() {

    var isStarted = false
    /**
     * The timeout passes this value, not the one in the UI state, to onInitSuccess, and
     * reportFailure saves its config.
     */
    var initBean: InitBean? = null
    /**
     * Holds the latest timeout job; the next route start passes it to splashTimeoutAction, which
     * cancels it before waiting.
     */
    var job: Job? = null

    override fun initialState() = SplashUiState(SplashStage.Idle, null)

    /**
     * Starts the deferred load and the permission check as separate coroutines before the state
     * update, so neither is awaited.
     */
    fun onInitSuccess(initBean: InitBean?) {
        CommonUtils.launchInDefaultScope { DeferredLoadJob().run() }
        launch { PermissionLambda.PERMISSION_CHECK() }
        updateWith(SplashStateUpdater(initBean, 1))
    }

    fun handleIntent(intent: ViewIntent) {
        when (intent) {

            is RouteStart -> {
                AppUtils.accessTokenValid = true
                AppUtils.accessTokenLastRefresh = System.currentTimeMillis()
                val pushAction = PushIntentHandler.action
                val pushDetail = PushIntentHandler.detail

                // Push data wins over a pending deeplink, and each is logged only when both its
                // action and its detail are non-null.
                if (pushAction != null && pushDetail != null) {
                    // Loading was started from a push notification
                    val params = Bundle().apply {
                        putString("type", "push")
                        putString("action", pushAction)
                        putString("detail", pushDetail)
                    }
                    EventTracker.logEvent("app_loading_start", params, EventCategory.ActivityLifecycle)
                } else {
                    val deeplinkAction = DeeplinkManager.pendingType
                    val deeplinkValue = DeeplinkManager.pendingId
                    if (deeplinkAction != null && deeplinkValue != null) {
                        val params = Bundle().apply {
                            putString("type", "deeplink")
                            putString("action", deeplinkAction)
                            putString("detail", deeplinkValue)
                        }
                        EventTracker.logEvent("app_loading_start", params, EventCategory.ActivityLifecycle)
                    } else {
                        // With neither push nor deeplink data, the deeplink delay task is launched
                        // and its job is kept in DeeplinkManager.pendingTask.
                        DeeplinkManager.pendingTask =
                            CommonUtils.launchInContext(EmptyCoroutineContext) { DeeplinkDelayTask.run() }
                    }
                }
                updateWith(NavLambdas.SPLASH_START_STATE)
                launch(Dispatchers.IO, block = AppLaunchStatsJob()::run)
                // Read before job is replaced so the new timeout can cancel the old one; two quick
                // route starts leave one timeout running.
                val previousJob = job
                job = launch(Dispatchers.Main, block = splashTimeoutAction(this, previousJob))
            }

            is SplashStartIntent -> {
                if (intent.resetState) updateWith(NavLambdas.SPLASH_WAIT_STATE_RESET)

                // Repeated start intents while loading don't launch a second init job;
                // reportFailure sets Failed, so a later intent can start loading again.
                if (uiState != LoadState.Loading) {
                    uiState = LoadState.Loading
                    AppUtils.cacheEnabled = true
                    AppUtils.cacheMaxAgeMillis = System.currentTimeMillis()
                    launch(block = SplashInitJob(this)::run)
                }
            }

            is ColorAction -> emitUiState(ColorEntryState(intent.color, intent.source))

            is ColorSwitch -> emitUiState(ColorSwitchState(intent.color, intent.source))

            is ColorDetailAction -> {
                // Deletion runs on the IO dispatcher; only the detail is passed here, while the
                // next branch also passes the source.
                launch(Dispatchers.IO, block = ColorDeleteJob(intent.colorDetail)::run)
            }

            is ColorDetailSourceAction -> {
                launch(Dispatchers.IO, block = ColorDeleteWithSourceJob(intent.colorDetail, intent.colorSource)::run)
            }
        }
    }

    companion object {
        /** Marks loading as failed and reports the cause with the current network type. */
        @JvmStatic
        fun reportFailure(
            viewModel: SplashViewModel,
            cause: String,
        ) {
            viewModel.uiState = LoadState.Failed
            viewModel.updateWith(ViewModelReducer(viewModel, 7) as (ViewState) -> ViewState)
            // Saves the config of the held initBean, and passes null when initBean is null.
            AppPreferences.setConfig(viewModel.initBean?.config)

            // Network status ordinals map to logged codes, for example 0 gives 6 and 2, 6 or 7 all
            // give 5; any other ordinal throws.
            val networkCode =
                when (NetworkMonitor.networkStatus().ordinal) {
                    0 -> 6
                    1 -> 4
                    2, 6, 7 -> 5
                    3 -> 1
                    4 -> 2
                    5 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }

            val params =
                Bundle().apply {
                    putString("cause", cause)
                    putInt("internet_access", networkCode)
                }
            EventTracker.logEveryTime(params, "app_init_loading_failure")
        }
    }
}
