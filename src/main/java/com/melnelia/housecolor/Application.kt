/*
 * Starts the app's services in onCreate in a fixed order: per-process WebView storage, analytics
 * with deep links, ads, billing, state storage and push messages. It also supplies Coil's image
 * loader.
 */
package com.melnelia.housecolor

import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import android.webkit.WebView
import app.ads.AdsFacade
import app.ads.network.LruStore
import app.analytics2.EventTracker
import app.deeplink.DeeplinkManager
import coil.ImageLoader
import coil.ImageLoaderFactory as ColorSource
import coil.disk.DiskCache
import app.color3.ColorDispatchFunction
import app.messaging.PushIntentHandler
import billing.AppConfig
import ze.BillingCallbackImpl
import state.StateStore
import com.melnelia.billingGooglePlay.BillingGooglePlay
import com.melnelia.framework.ApplicationBase
import com.melnelia.messagefcm.FcmMessageImpl
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

class Application : ApplicationBase(), ColorSource {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Multidex must be installed in attachBaseContext, before any class from a secondary dex
        // file is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/melnelia/housecolor/Application;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()

        try {
            // getProcessName exists only from API 28. A WebView used in more than one process
            // needs its own data directory, so each secondary process gets its process name as the
            // suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = getProcessName()
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Throwable) {
        }

        //Deep Link
        EventTracker.tracker.setDeepLinkListener(DeeplinkManager)
        // Errors from initialize are caught, so ads, billing and push setup still run.
        try {
            EventTracker.tracker.initialize(this)
        } catch (e: Throwable) {
        }
        AdsFacade.init(this)

        //Google
        AppConfig.googlePlayImpl?.init(this, BillingCallbackImpl())

        StateStore.init(this)

        //FCM
        PushIntentHandler.messageImpl?.init(this)
        // The listener is set after init on the same handler, and both calls are skipped when
        // messageImpl is null.
        PushIntentHandler.messageImpl?.setListener( LruStore() )
    }

    /** Coil's loader for the thumbnails, with the disk cache sized by the device's storage. */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this).diskCache { ColorDispatchFunction(this, 8)() as DiskCache }.build()
}
