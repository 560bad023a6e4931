/*
 * Routing tests that need no activity: FcmMessageImpl.dispatchMessage, PushIntentHandler and
 * DeeplinkManager turn an action and detail pair or a view intent into PendingNavigation events
 * and DeeplinkManager's pending fields, and the tests read those directly. PendingNavigation and
 * DeeplinkManager are shared across tests, so each test drains or resets what it fills:
 * launchEvents is read with tryReceive, homeTab and contextEvents through their replay caches.
 */
package com.melnelia.messagefcm

import android.content.Intent
import android.net.Uri
import app.ads.network.LruStore
import app.deeplink.DeeplinkManager
import app.home.HomeTab
import app.launch.BufferResult
import app.launch.ColorMode
import app.launch.MainPage
import app.messaging.PushIntentHandler
import app.pending.PendingNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push's action/detail and the housecolor:// deep link reach the screens they name. */
@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkRoutingTest {
    /**
     * This handler has a listener set, unlike the bare FcmMessageImpl in the tapped-notification
     * test.
     */
    private val handler = FcmMessageImpl().apply { setListener(LruStore()) }

    @Test
    fun aPageTargetOpensItsScreenAndTab() {
        handler.dispatchMessage("page", "daily")
        // "daily" sends MainPage as the launch event and replays Daily as the home tab.
        assertEquals(MainPage, PendingNavigation.launchEvents.tryReceive().getOrNull())
        assertEquals(HomeTab.Daily, PendingNavigation.homeTab.replayCache.last())
        handler.dispatchMessage("page", "shop")
        // "shop" sends ColorMode instead.
        assertEquals(ColorMode, PendingNavigation.launchEvents.tryReceive().getOrNull())
        // Cleared so later tests see no home tab left from here.
        PendingNavigation.homeTab.resetReplayCache()
    }

    @Test
    fun aWebTargetWithoutSchemeGetsHttp() {
        handler.dispatchMessage("web", "example.com/news")
        assertEquals("http://example.com/news", PendingNavigation.contextEvents.replayCache.last())
        PendingNavigation.contextEvents.resetReplayCache()
    }

    @Test
    fun aTappedNotificationIsRoutedOnlyWithBothKeysAndAListener() {
        // Drains any leftover event so the null check below sees only this test's.
        PendingNavigation.launchEvents.tryReceive()
        FcmMessageImpl().dispatchMessage("page", "setting")
        PushIntentHandler.handleLaunchIntent(Intent().putExtra("action", "page"))
        // Neither the listener-less dispatch nor an intent with no detail put an event on the
        // channel.
        assertNull(PendingNavigation.launchEvents.tryReceive().getOrNull())
        PushIntentHandler.handleLaunchIntent(Intent().putExtra("action", "page").putExtra("detail", "setting"))
        // With both extras present the launch event is BufferResult.
        assertEquals(BufferResult, PendingNavigation.launchEvents.tryReceive().getOrNull())
    }

    @Test
    fun onlyAHousecolorLinkToTheAppsHostIsTaken() {
        // Cleared first, since DeeplinkManager's fields outlive each test.
        DeeplinkManager.handled = false
        DeeplinkManager.pendingId = null
        DeeplinkManager.handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://elsewhere?type=color&id=house")))
        DeeplinkManager.handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example?type=color&id=house")))
        // A housecolor link to another host and the app's host under https both leave nothing
        // pending.
        assertNull(DeeplinkManager.pendingId)
        DeeplinkManager.handleDeepLinkIntent(Intent(Intent.ACTION_VIEW, Uri.parse("housecolor://app.example?type=page&id=daily")))
        // A page link keeps its id as the pending id.
        assertEquals("daily", DeeplinkManager.pendingId)
        DeeplinkManager.handled = false
        DeeplinkManager.pendingId = null
        // Reset so other tests start with nothing pending.
        DeeplinkManager.pendingType = null
    }
}
