/*
 * Hosts the app's Compose UI in a full-screen, edge-to-edge window and sets up app-wide services
 * at creation. onCreate routes the launch intent to the push and deep-link handlers and registers
 * lifecycle observers for analytics, ads, usage time, billing and foreground tracking. It then
 * logs a network-status event, plus a banner statistics event when ad requests were counted, and
 * ends by configuring and starting a Firebase Remote Config fetch. onNewIntent repeats the intent
 * routing, onWindowFocusChanged hides the system bars again, and motion dispatch swallows any
 * thrown error.
 */
package com.melnelia.housecolor.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads4.AdLifecycleObserver
import app.ads4.AdRevenueTracker
import app.analytics.AnalyticsRegistry
import app.analytics.AppLifecycleObserver
import billing.AppConfig
import billing.BillingLifecycleObserver
import com.melnelia.framework.ActivityBase
import com.google.android.gms.tasks.Tasks
import app.deeplink.DeeplinkManager
import gate.AdGate
import app.home.HomePlaceholderTab
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import app.launch.ColorNavigator
import app.launch.NavHostContent as ContentHost
import app.messaging.PushIntentHandler
import app.ads.network.NetworkMonitor
import app.remoteconfig.RemoteConfigFetchHandler
import app.remoteconfig.RemoteConfigSettingsLambda
import app.dimen.ColorRes
import app.analytics2.EventTracker
import app.analytics2.LifecycleDelegate2
import app.usage.AppForegroundObserver
import app.usage.UsageTimeObserver

class MainActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both handlers read the launching intent here, and onNewIntent repeats them for later
        // intents delivered to this same instance.
        PushIntentHandler.handleLaunchIntent(this@MainActivity.intent)
        DeeplinkManager.handleDeepLinkIntent(this@MainActivity.intent)
        AnalyticsRegistry.launchCountLiveData
        lifecycle.addObserver(AppLifecycleObserver())
        // 全局广告生命周期管理
        lifecycle.addObserver(AdLifecycleObserver(lifecycle))

        // The window draws behind the system bars, and the transparent status bar with
        // light-appearance flags gives dark bar icons over light content.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(ColorRes.white)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightNavigationBars = true
        }
        // The bars stay hidden until the user swipes from an edge, which shows them briefly before
        // they hide again.
        window?.let {
            WindowCompat.getInsetsController(it, it.decorView).also { controller ->
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                // 直接在 SystemBars 类型处进行隐藏 (Type == 全部)，而不是单独隐藏 STATUS/NAVIGATION
                controller.hide(WindowInsetsCompat.Type.systemBars())
            }
        }

        setContent {
            ContentHost()
        }

        // The try block means a failure while obtaining the tracker skips only its delegate, and
        // the observers registered below still attach.
        try {
            val tracker = EventTracker.tracker
            if (tracker.thinkingTracker != null) {
            }
            if (tracker.appsFlyerTracker != null) {
            }
            if (tracker.firebaseTracker != null) {
            }
            if (tracker.facebookTracker != null) {
            }
            lifecycle.addObserver(LifecycleDelegate2(tracker, 0))
        } catch (t: Throwable) {
        }

        // Observers receive lifecycle events in the order they are added here.
        lifecycle.addObserver(UsageTimeObserver(0))
        lifecycle.addObserver(UsageTimeObserver(1))
        lifecycle.addObserver(LifecycleDelegate2(HomePlaceholderTab.INSTANCE, 1))
        lifecycle.addObserver(LifecycleDelegate2(ColorNavigator, 1))
        AppConfig.billingPlay
        lifecycle.addObserver(BillingLifecycleObserver())
        lifecycle.addObserver(AppForegroundObserver())

        val networkStatus = NetworkMonitor.networkStatus()
        // reported access code per network status ordinal
        val internet_access = when (networkStatus.ordinal) {
            0 -> 6
            1 -> 4
            2, 6, 7 -> 5
            3 -> 1
            4 -> 2
            5 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
        val eventAppNetworkStatus = Bundle().apply {
            putInt("internet_access", internet_access)
        }
        EventTracker.logEveryTime(eventAppNetworkStatus, "app_network_status")
        // Banner statistics are logged only if at least one request was counted, and then the
        // request, impression and load-failure counters restart at zero.
        if(AdRevenueTracker.requestCount() > 0){
            val banner_stat = Bundle().apply {
                putInt("requests_num", AdRevenueTracker.requestCount())
                putInt("impressions_num", AdRevenueTracker.impressionCount())
                putInt("load_failure_num", AdRevenueTracker.loadFailureCount())
                putInt("show_failure_num", AdRevenueTracker.showFailureCount())
            }
            EventTracker.logEveryTime(banner_stat, "banner_stat")
            AdRevenueTracker.setRequestCount(0)
            AdRevenueTracker.setImpressionCount(0)
            AdRevenueTracker.setLoadFailureCount(0)
        }


        try {
            // The flag is reset to false each time this activity starts a fetch.
            AdGate.loaded = false
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            // build the remote config settings and apply them on the config's executor
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // The settings start from the library's default minimum fetch interval, which the
            // configurer lambda may override before build.
            settingsBuilder.minimumFetchIntervalInSeconds = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS
            RemoteConfigSettingsLambda.SETTINGS_CONFIGURER.invoke(settingsBuilder)
            val settings = settingsBuilder.build()
            remoteConfig.setConfigSettingsAsync(settings)

            // The listener is bound to this activity, so the Tasks API drops it when the activity
            // stops. The settings applied asynchronously above are not awaited before fetching,
            // and any exception while starting the fetch is swallowed.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this@MainActivity, RemoteConfigFetchHandler(remoteConfig))

        } catch (e: Exception) {
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden again on every focus change, so bars revealed by a swipe or another
        // window do not stay visible.
        window?.let {
            val insetsController = WindowCompat.getInsetsController(it, it.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // 确保整个应用都强制隐藏状态栏
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        // Any Throwable raised during dispatch is swallowed and reported as unhandled by returning
        // false.
        return try {
            super.dispatchGenericMotionEvent(event)
        } catch (e: Throwable) {
            false
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // This is the same guard as for generic motion events: a crash in touch handling becomes
        // an unconsumed event.
        return try {
            super.dispatchTouchEvent(event)
        } catch (e: Throwable) {
            false
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this one instead of the
        // launch intent.
        setIntent(intent)
        PushIntentHandler.handleLaunchIntent(intent)
        DeeplinkManager.handleDeepLinkIntent(intent)
    }
}
