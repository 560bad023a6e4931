// Stand-in for Google Play Billing's BillingClient: answers product queries from a local catalogue file
// (system property "billing.catalog", default stubs/billing-catalog.json) and has no way to pay, so a purchase
// flow ends cancelled and purchase queries find only what a test's own call put in ownedPurchases.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.File

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    var isReady = false
        private set

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Ignored here; Play Billing's build() fails without it, and also without a purchases
         * listener.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    fun startConnection(listener: BillingClientStateListener) {
        // Ready at once, with the callback made on the caller's thread; Play Billing binds to the
        // Play Store service and reports later.
        isReady = true
        listener.onBillingSetupFinished(ok())
    }

    fun endConnection() {
        isReady = false
    }

    /** The catalogue's entries for the asked products; products it does not list are left out. */
    fun productDetails(params: QueryProductDetailsParams): List<ProductDetails> {
        val catalogue = catalogue()
        return params.productList.mapNotNull { product ->
            val entry = catalogue.optJSONObject(product.productId) ?: return@mapNotNull null
            if (entry.optString("type") != product.productType) return@mapNotNull null
            if (product.productType == ProductType.INAPP) {
                val offer = ProductDetails.OneTimePurchaseOfferDetails(entry.getString("price"), entry.getLong("micros"))
                ProductDetails(product.productId, product.productType, offer, null)
            } else {
                val plans = entry.getJSONObject("plans")
                val offers = plans.keys().asSequence().map { planId ->
                    val plan = plans.getJSONObject(planId)
                    val phase = ProductDetails.PricingPhase(plan.getString("price"), plan.getLong("micros"), plan.getString("period"))
                    ProductDetails.SubscriptionOfferDetails(planId, "${product.productId}:$planId", ProductDetails.PricingPhases(listOf(phase)))
                }.toList()
                ProductDetails(product.productId, product.productType, null, offers)
            }
        }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Answers at once, even when not connected; Play Billing answers SERVICE_DISCONNECTED when
        // the client is not ready.
        val found = synchronized(ownedPurchases) { ownedPurchases[params.productType]?.toList().orEmpty() }
        listener.onQueryPurchasesResponse(ok(), found)
    }

    /** Nothing can be paid here: the flow is reported to the app's listener as cancelled by the user. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val cancelled = BillingResult(BillingResponseCode.USER_CANCELED, "stand-in store: no payment")
        Handler(Looper.getMainLooper()).post { listener?.onPurchasesUpdated(cancelled, null) }
        return ok()
    }

    /** Only a paid (PURCHASED) purchase can be consumed; it is then no longer owned. */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(ownedPurchases) {
            ownedPurchases.values.any { list ->
                list.removeAll { it.purchaseToken == params.purchaseToken && it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
        }
        listener.onConsumeResponse(result(removed), params.purchaseToken)
    }

    /** Only a paid (PURCHASED) purchase can be acknowledged. */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = synchronized(ownedPurchases) {
            ownedPurchases.values.flatten().firstOrNull {
                it.purchaseToken == params.purchaseToken && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
        }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(result(purchase != null))
    }

    private fun result(done: Boolean) =
        if (done) ok() else BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "stand-in store: not a paid purchase")

    private fun ok() = BillingResult(BillingResponseCode.OK, "")

    private fun catalogue(): JSONObject {
        val file = File(System.getProperty("billing.catalog") ?: "stubs/billing-catalog.json")
        return if (file.isFile) JSONObject(file.readText()) else JSONObject()
    }

    companion object {
        /** Purchases the store knows of, by product type. Empty unless a test's own call adds one. */
        @JvmField
        val ownedPurchases = mutableMapOf<String, MutableList<Purchase>>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
