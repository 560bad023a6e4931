/*
 * Runs BillingGooglePlay's purchase queries against BillingClient.ownedPurchases, a map from
 * product type to the purchases the store reports. setUp gives CommonUtils the Robolectric
 * application and initialises the app's shared billing instance. setUp and tearDown both clear the
 * owned purchases and the subscribed flag, so no test sees another's purchases. Each test adds
 * purchases with own, runs a query and reads AppConfig or HintCounter.
 */
package com.melnelia.billingGooglePlay

import android.os.Looper
import app.colordetail.HintCounter
import app.util4.CommonUtils
import billing.AppConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ze.BillingCallbackImpl

/** Premium comes only from a paid, acknowledged subscription; a paid hint pack is consumed and credited once. */
@RunWith(RobolectricTestRunner::class)
class PurchaseStateTest {
    private lateinit var play: BillingGooglePlay

    @Before
    fun setUp() {
        CommonUtils.appContext = RuntimeEnvironment.getApplication()
        // The app's billing instance, set up as Application does.
        play = AppConfig.billing!!.apply { init(CommonUtils.appContext, BillingCallbackImpl()) }
        BillingClient.ownedPurchases.clear()
        AppConfig.isSubscribed = false
    }

    @After
    fun tearDown() {
        BillingClient.ownedPurchases.clear()
        AppConfig.isSubscribed = false
    }

    private fun own(type: String, purchase: Purchase) {
        // getOrPut makes the list for a type on first use; later purchases of that type are
        // appended to it, not swapped in.
        BillingClient.ownedPurchases.getOrPut(type) { mutableListOf() }.add(purchase)
    }

    @Test
    fun onlyAPaidSubscriptionMakesTheUserPremium() {
        own(BillingClient.ProductType.SUBS, Purchase(listOf("house_sub"), "pending", Purchase.PurchaseState.PENDING))
        play.querySubsPurchaseStatus(true)
        assertFalse(AppConfig.isPremium)
        // The pending purchase stays in the list beside this paid one, so the second query sees
        // both and premium comes from the paid one.
        own(BillingClient.ProductType.SUBS, Purchase(listOf("house_sub"), "paid", Purchase.PurchaseState.PURCHASED))
        play.querySubsPurchaseStatus(true)
        assertTrue(AppConfig.isPremium)
        assertTrue(AppConfig.adsDisabled)
    }

    @Test
    fun aPaidHintPackIsCreditedOnce() {
        // Compared against the count read before, so the check holds whatever credit an earlier
        // run left behind.
        val before = HintCounter.getPayedHints()
        own(BillingClient.ProductType.INAPP, Purchase(listOf("house_25_hint"), "pack", Purchase.PurchaseState.PURCHASED))
        play.queryIAPsPurchaseStatus()
        // The same purchase is queried twice; the expected gain of 25, not 50, shows that the
        // second query credits nothing.
        play.queryIAPsPurchaseStatus()
        // Lets any work the queries posted to the main looper run before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 25, HintCounter.getPayedHints())
    }
}
