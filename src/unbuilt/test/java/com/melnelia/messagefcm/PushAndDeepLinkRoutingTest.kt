package com.melnelia.messagefcm

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.ads.network.LruStore
import app.deeplink.DeeplinkManager
import app.home.HomeTab
import app.launch.BufferResult
import app.launch.ColorMode
import app.launch.LaunchState
import app.launch.MainPage
import app.messaging.PushIntentHandler
import app.pending.PendingNavigation
import app.util4.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServer

/** A push's action/detail and the housecolor:// deep link reach the screens they name. */
@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkRoutingTest {
    private val handler = FcmMessageImpl().apply { setListener(LruStore()) }

    @Test
    fun aPageTargetOpensItsScreenAndTab() {
        handler.dispatchMessage("page", "daily")
        assertEquals(MainPage, PendingNavigation.launchEvents.tryReceive().getOrNull())
        assertEquals(HomeTab.Daily, PendingNavigation.homeTab.replayCache.last())
        handler.dispatchMessage("page", "shop")
        assertEquals(ColorMode, PendingNavigation.launchEvents.tryReceive().getOrNull())
    }

    @Test
    fun aWebTargetWithoutSchemeGetsHttp() {
        handler.dispatchMessage("web", "example.com/news")
        assertEquals("http://example.com/news", PendingNavigation.contextEvents.replayCache.last())
    }

    @Test
    fun aTappedNotificationIsRoutedOnlyOnceAListenerIsSet() {
        val intent = Intent().putExtra("action", "page").putExtra("detail", "setting")
        PushIntentHandler.handleLaunchIntent(intent)
        assertNull(PendingNavigation.launchEvents.tryReceive().getOrNull())
        PushIntentHandler.messageImpl?.setListener(LruStore())
        PushIntentHandler.handleLaunchIntent(intent)
        assertEquals(BufferResult, PendingNavigation.launchEvents.tryReceive().getOrNull())
    }

    @Test
    fun aColorDeepLinkLoadsThatPictureAndOpensIt() {
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        val server = ContentServer().start().pointApp()
        try {
            DeeplinkManager.handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://elsewhere?type=color&id=house")))
            DeeplinkManager.handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://app.example?type=color&id=house")))
            var target = DeeplinkManager.launchEvents.tryReceive().getOrNull()
            val end = System.currentTimeMillis() + 10_000
            while (target == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                target = DeeplinkManager.launchEvents.tryReceive().getOrNull()
            }
            assertEquals(LaunchState.NONE, target)
            assertEquals("house", DeeplinkManager.currentBean?.paintId)
        } finally {
            server.stop()
        }
    }
}
