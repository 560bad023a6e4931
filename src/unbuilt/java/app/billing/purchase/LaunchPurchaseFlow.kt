/*
 * Starts a purchase for either an in-app product or a subscription offer. It first waits for the
 * billing client to connect, then picks the branch from isPurchaseGoods. It fills a params builder
 * with the product details and a token and wraps that in a flow-params builder. The buy flow is
 * then launched on the main dispatcher in GlobalScope, so it runs outside the caller's coroutine.
 * Any failure along the way ends the function without reporting.
 */
package app.billing.purchase

import android.app.Activity
import com.android.billingclient.api.n_2
import com.melnelia.billingGooglePlay.BillingGooglePlay
import com.melnelia.framework.billing.BillingSubs
import com.google.android.gms.internal.play_billing.zzm
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.ArrayList

@OptIn(DelicateCoroutinesApi::class)
internal suspend fun BillingGooglePlay.launchPurchaseFlow(purchaseItem: Any?, activity: Activity) {
    try {
        // 在挂起函数中安全地进行连接等待。
        billingClient?.awaitBillingReady()
    } catch (t: Throwable) {
        return  // 如果等待失败，安全退出。
    }

    val isBuyIAPS: Boolean
    try {
        // Reading the flag may throw, and the purchase is then abandoned.
        isBuyIAPS = isPurchaseGoods
    } catch (t: Throwable) {
        return
    }

    try {
        val productDetailsParamsList: com.moloco.sdk.internal.db.f_2? = if (!isBuyIAPS) {
            // 订阅商品
            val productDetails = subsProductDetails
            // With no subscription product details stored, nothing is launched.
            if (productDetails != null) {
                // purchaseItem must be a BillingSubs here and an n_2 in the other branch; a wrong
                // type throws and is swallowed by the outer catch.
                val subs = purchaseItem as BillingSubs
                val offerToken: String? = subs.offerToken
                val productDetailsParamsBuilder = com.moloco.sdk.internal.db.f_2()
                productDetailsParamsBuilder.b = productDetails
                if (productDetails.a() != null) {
                    productDetailsParamsBuilder.c = productDetails.a()!!.d
                }
                // The subscription offer token replaces whatever c held, and a null token throws,
                // which ends the purchase.
                productDetailsParamsBuilder.c = offerToken!!
                productDetailsParamsBuilder
            } else {
                null
            }
        } else {
            // 应用内商品
            val productDetailsParamsBuilder = com.moloco.sdk.internal.db.f_2()
            val productDetails = purchaseItem as n_2
            productDetailsParamsBuilder.b = productDetails
            if (productDetails.a() != null) {
                productDetailsParamsBuilder.c = productDetails.a()!!.d
            }
            productDetailsParamsBuilder
        }

        // Only the in-app branch, and a subscription with stored details, reach the launch.
        if (productDetailsParamsList != null) {
            zzm.zzc(
                productDetailsParamsList.b as n_2?,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            zzm.zzc(
                productDetailsParamsList.c as String?,
                "offerToken is required for constructing ProductDetailsParams."
            )
            val list = listOf(com.android.billingclient.api.f_2(productDetailsParamsList))
            val flowParamsBuilder = com.moloco.sdk.internal.db.f_2()
            val flowOptions = cn.thinkingdata.analytics.j()
            flowOptions.a = true
            flowParamsBuilder.c = flowOptions
            flowParamsBuilder.b = ArrayList(list)
            val billingFlowParams: cb.p_2 = flowParamsBuilder.j()
            // 在新协程中启动购买流程
            GlobalScope.launch(Dispatchers.Main) {
                launchBuyFlow(activity, billingFlowParams)
            }
        }
    } catch (t: Throwable) {
        // Do nothing
    }
}
