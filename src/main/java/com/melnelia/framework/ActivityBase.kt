package com.melnelia.framework

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import app.analytics.AnalyticsRegistry
import app.lifecycle.CacheClearObserver
import app.parser.MultiTypeHandler
import app.util4.CommonUtils

open class ActivityBase : ComponentActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonUtils.initScreenInfo(applicationContext)

        // Static reference to the current activity. It is cleared in onDestroy, if it still refers
        // to this activity, so a destroyed activity is not kept reachable.
        CommonUtils.activity = this

        lifecycle.addObserver( CacheClearObserver() )

        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, MultiTypeHandler(26))
    }

    public final override fun onDestroy() {
        super.onDestroy()

        if (CommonUtils.activity === this) {
            CommonUtils.activity = null
        }
    }

    public final override fun onPause() {
        super.onPause()

        // Sends false on pause, paired with the true sent in onResume.
        AnalyticsRegistry.launchCountLiveData.value = false
    }

    public final override fun onResume() {
        super.onResume()

        AnalyticsRegistry.launchCountLiveData.value = true
    }
}
