/*
 * Wraps the Play Billing client for a fixed set of consumable goods and one subscription product.
 * init fills default price maps, copies them into AppConfig and builds the client. queryProducts
 * then loads live product details and current purchases on IO coroutines, and launchBilling starts
 * a purchase from the loaded details. Results come back through purchasesUpdatedListener, which
 * consumes goods or acknowledges subscriptions depending on isPurchaseGoods, and reach the app
 * through BillingCallback, AppConfig.isSubscribed and update hooks run on the main thread. init
 * must run first, because callback is lateinit and the detail queries read defaultIAPMap.
 */
package com.melnelia.billingGooglePlay

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import billing.AppConfig
import billing.BillingCallback
import billing.IapProduct
import billing.ProductType
import billing.SubsProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.utils.CommonUtils.launchInContext as launchGlobal
import app.billing.purchase.NotifySubsProductsChanged
import app.billing.purchase.updateProducts
import kotlinx.coroutines.withContext

@Keep
class BillingGooglePlay {


    /**
     * Set before the goods detail query starts so that overlapping queryProductList calls skip it;
     * queryIAPDetails clears it again on a non-zero response so a later call retries.
     */
    @Volatile
    var isIAPsQueried = false

    /**
     * Same role as isIAPsQueried for the subscription detail query, cleared by querySubsDetails on
     * a non-zero response.
     */
    @Volatile
    var isSubsQueried = false

    /**
     * Blocks queryPurchaseList while a purchase status query is in flight; it is cleared only when
     * a status query gets a non-zero response code, which reopens queryPurchaseList for a retry.
     */
    @Volatile
    var isPurchaseUpdates = false
    /**
     * Counts non-initializing retries in queryPurchaseList; it is reset to 0 by an initializing
     * call and by destroy.
     */
    @Volatile
    var queryPurchaseTimes = 0

    /**
     * Holds the last purchase-status coroutine so that an initializing call can cancel it before
     * starting a new one.
     */
    private var queryPurchaseJob: Job? = null

    /**
     * Raw ProductDetails for goods, needed to build BillingFlowParams, while iapsMap holds the
     * display form of the same IDs.
     */
    private val iapsProducts = mutableMapOf<String, ProductDetails>()
    /**
     * Must be set by init before any query, or the first access throws because it is lateinit.
     */
    lateinit var callback: BillingCallback
    val iapsMap = mutableMapOf<String, IapProduct>()
    val subsMap = mutableMapOf<String, SubsProduct>()
    /**
     * Keyed by product ID; it also decides which goods queryIAPDetails asks for and which discount
     * handleIAPDetails applies.
     */
    val defaultIAPMap = mutableMapOf<String, IapProduct>()
    /**
     * Keyed by base plan ID, which is how handleSubsDetails looks up a discount for each offer.
     */
    val defaultSubsMap = mutableMapOf<String, SubsProduct>()
    private val queryPurchaseMaxTimes = 3
    /**
     * Written by launchBilling and read by purchasesUpdatedListener, so a purchase update is
     * handled according to the most recently launched product type.
     */
    var isPurchaseGoods = true
    var subsProductId = ""
    var billingClient: BillingClient? = null

    /**
     * The single subscription ProductDetails from the last successful query; every subscription
     * launch uses it together with the chosen offer's token.
     */
    var subsProductDetails: ProductDetails? = null


    /**
     * Handles every purchase in one update the same way: it consumes them if the last launch was
     * for goods and acknowledges them otherwise. Nothing happens on a non-zero response code or a
     * null list.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == 0 && purchases != null) {
                for (purchase in purchases) {
                    if (isPurchaseGoods) {
                        consumeIAPs(purchase)
                        continue
                    }
                    acknowledgeSubscription(purchase, false)
                }
            }
        }

    /**
     * Builds fallback catalogs from fixed micro-unit prices. The full price is price divided by
     * the discount, so 5990000 / 0.5 gives 11980000 and the string "$11.98". useShortIds picks
     * which ID spelling each product gets.
     */
    fun init(context: Context, callback: BillingCallback) {
        this.callback = callback
        val useShortIds = callback.useShortProductIds()
        mutableMapOf<String, IapProduct>().also { map ->
            (990000L / 1.0f).toLong().also { price ->
                val usdPrice = "$${price / 1e6f}"
                (if (useShortIds) "house_10_hint" else "com.house.10.hint").let { itemId ->
                    IapProduct(
                        itemId,
                        "$0.99",
                        990000L,
                        price,
                        usdPrice,
                        1.0f,
                        ""
                    ).also { map[itemId] = it }
                }
            }
            (1990000L / 1.0f).toLong().also { price ->
                val usdPrice = "$${price / 1e6f}"
                (if (useShortIds) "house_25_hint" else "com.house.25.hint").let { itemId ->
                    IapProduct(
                        itemId,
                        "$1.99",
                        1990000L,
                        price,
                        usdPrice,
                        1.0f,
                        ""
                    ).also { map[itemId] = it }
                }
            }
            (5990000L / 0.5f).toLong().also { price ->
                val usdPrice = "$${price / 1e6f}"
                (if (useShortIds) "house_100_hint" else "com.house.100.hint").let { itemId ->
                    IapProduct(
                        itemId,
                        "$5.99",
                        5990000L,
                        price,
                        usdPrice,
                        0.5f,
                        ""
                    ).also { map[itemId] = it }
                }
            }
            (9990000f/ 0.39f).toLong().also { price ->
                val usdPrice = "$${price/ 1e6f}"
                (if (useShortIds) "house_250_hint" else "com.house.250.hint").let { itemId ->
                    IapProduct(
                        itemId,
                        "$9.99",
                        9990000L,
                        price,
                        usdPrice,
                        0.39f,
                        ""
                    ).also { map[itemId] = it }
                }
            }
        }.also { defaultIAPMap.clear() }.values.forEach { product ->
            defaultIAPMap[product.productId] = product.copy(
                originFormattedPrice = getOriginFormattedPrice(product.originPrice, product.formattedPrice)
            )
        }
        // Mirrors the defaults into AppConfig after clearing it, so the app can show prices before
        // any store query returns.
        AppConfig.let {
            it.defaultIapMap.clear()
            it.defaultIapMap.putAll(defaultIAPMap)
        }
        // Subscription defaults work the same way, for example 49990000 / 0.2 gives 249950000.
        // They are keyed by base plan ID rather than by product ID.
        mutableMapOf<String, SubsProduct>().also { map ->
            (4990000L / 1.0f).toLong().also { price ->
                val usdPrice = "$${price / 1e6f}"
                (if (useShortIds) "house-sub-week" else "com.house.sub.week.amz").let { itemId ->
                    SubsProduct(itemId, "P1W", "$4.99", 4990000L, price, usdPrice, 1.0f, "")
                        .also { map[itemId] = it }
                }
            }
            (9990000f/ 0.5f).toLong().also { price ->
                val usdPrice = "$${price/ 1e6f}"
                (if (useShortIds) "house-sub-month" else "com.house.sub.month.amz").let { itemId ->
                    SubsProduct(itemId, "P1M", "$9.99", 9990000L, price, usdPrice, 0.5f, "")
                        .also { map[itemId] = it }
                }
            }
            (49990000f/ 0.2f).toLong().also { price ->
                val usdPrice = "$${price/ 1e6f}"
                (if (useShortIds) "house-sub-year" else "com.house.sub.year.amz").let { itemId ->
                    SubsProduct(itemId, "P1Y", "$49.99", 49990000L, price, usdPrice, 0.2f, "")
                        .also { map[itemId] = it }
                }
            }
        }.also { defaultSubsMap.clear() }.values.forEach { product ->
            defaultSubsMap[product.basePlanId] =
                product.copy(
                    originFormattedPrice = getOriginFormattedPrice(product.originPrice, product.formattedPrice)
                )
        }
        // Replaces AppConfig's subscription defaults the same way as the goods defaults above.
        AppConfig.let {
            it.defaultSubsMap.clear()
            it.defaultSubsMap.putAll(defaultSubsMap)
        }
        // Registers purchasesUpdatedListener, so purchases made through launchBillingFlow reach
        // this class.
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Resets only the query guards and the retry counter. The maps, loaded details and
     * billingClient are kept, so the next queryProducts loads again into the same state.
     */
    fun destroy() {
        // 初始化状态变量
        isIAPsQueried = false
        isSubsQueried = false
        isPurchaseUpdates = false
        queryPurchaseTimes = 0
    }

    // 核心加载商品信息方法
    fun queryProducts() {
        // 查询商品信息 (内部自动判断消耗品还是订阅)
        queryProductList()
        // 查询购买信息
        queryPurchaseList(true)
    }

    // 启动购买流程的函数
    fun launchBilling(activity: Activity, productId: String, type: ProductType) {
        // The queries are only launched here and not awaited, so the lookup below sees just what
        // earlier loads already stored. A product that is not loaded yet makes the method return
        // without starting a flow.
        queryProducts()
        // 根据商品类型选择相应的商品详情
        isPurchaseGoods = type == ProductType.Goods
        // The two branches yield different types: ProductDetails for goods and SubsProduct for
        // subscriptions. That is what the is check inside the coroutine tells apart.
        val productDetails = if (isPurchaseGoods) {
            iapsProducts[productId]
        } else {
            // Recorded before the lookup, so it is set even when no matching subscription has been
            // loaded.
            subsProductId = productId
            subsMap[productId]
        }
        // 如果商品详情为空，则返回
        if (productDetails == null) return
        // 启动计费流程并处理结果
        launchGlobal(Dispatchers.IO) {
            // A null client means init has not run, so nothing is launched.
            val billingClient = billingClient ?: return@launchGlobal
            val productDetailsParams = if (productDetails is ProductDetails) {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            } else {
                // Subscription launches need the shared product details; without a successful
                // querySubsDetails there is nothing to attach the offer token to.
                val subsDetails = subsProductDetails ?: return@launchGlobal
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(subsDetails)
                    .setOfferToken((productDetails as SubsProduct).offerToken)
                    .build()
            }
            // The returned BillingResult is not inspected; the outcome arrives later through
            // purchasesUpdatedListener.
            billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()
            )
        }
    }


    /**
     * Returns at once when both loads are done. Otherwise it runs each pending one in order on IO,
     * then notifies the main thread after each finishes.
     */
    private fun queryProductList() {
        if (isIAPsQueried && isSubsQueried) return
        launchGlobal(Dispatchers.IO) {
            if (!isIAPsQueried) {
                // Set before the suspend call so a concurrent caller does not start a second goods
                // query.
                isIAPsQueried = true
                queryIAPDetails()
                // Runs on Main even when the query failed or returned nothing.
                withContext(Dispatchers.Main) { updateProducts() }
            }
            if (!isSubsQueried) {
                isSubsQueried = true
                querySubsDetails()
                withContext(Dispatchers.Main) { NotifySubsProductsChanged(this@BillingGooglePlay).run() }
            }
        }
    }

    /**
     * Requests every product ID currently in defaultIAPMap as an in-app product. If defaultIAPMap
     * is empty, the request carries an empty list.
     */
    suspend fun queryIAPDetails() {
        val billingClient = billingClient ?: return
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (iap in defaultIAPMap.keys) {
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId(iap)
                setProductType(BillingClient.ProductType.INAPP)
            }.build().let(productList::add)
        }
        QueryProductDetailsParams.newBuilder().apply { setProductList(productList) }.build()
            .let { billingClient.queryProductDetails(it) }
            .let { result ->
                when (result.billingResult.responseCode) {
                    // Only response code 0 with a non-null list stores details, and items whose
                    // type is not "inapp" are ignored.
                    0 -> result.productDetailsList?.let { queryResult ->
                        for (productDetails in queryResult) {
                            if (productDetails.productType == "inapp") {
                                handleIAPDetails(productDetails)
                            }
                        }
                    }

                    else -> {
                        // Clearing the flag lets the next queryProductList call retry the goods
                        // query.
                        isIAPsQueried = false
                    }
                }
            }
    }

    /**
     * Handles owned goods from a purchase list query. State 1 purchases are consumed only while
     * unacknowledged; purchases in any other state are consumed outright.
     */
    fun queryIAPsPurchaseStatus() {
        val billingClient = billingClient ?: return
        QueryPurchasesParams.newBuilder().apply { setProductType(BillingClient.ProductType.INAPP) }.build().let { params ->
            billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
                if (billingResult.responseCode == 0) {
                    for (purchase in purchaseList) {
                        if (purchase.purchaseState == 1) {
                            if (!purchase.isAcknowledged) {
                                consumeIAPs(purchase)
                            }
                            continue
                        }
                        consumeIAPs(purchase)
                    }
                } else {
                    // Releases the queryPurchaseList guard after a failed query.
                    isPurchaseUpdates = false
                }
            }
        }
    }

    /**
     * Queries a single subscription product whose ID depends on useShortProductIds, matching the
     * ID spelling used in init.
     */
    suspend fun querySubsDetails() {
        val billingClient = billingClient ?: return
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        QueryProductDetailsParams.Product.newBuilder().apply {
            setProductId(if (callback.useShortProductIds()) "house_sub" else "com.house.subscribe")
            setProductType(BillingClient.ProductType.SUBS)
        }.build().let(productList::add)
        QueryProductDetailsParams.newBuilder().apply { setProductList(productList) }.build()
            .let { billingClient.queryProductDetails(it) }
            .let { result ->
                when (result.billingResult.responseCode) {
                    // As with goods, only response code 0 stores anything, and only items of type
                    // "subs" are handled.
                    0 -> result.productDetailsList?.let { queryResult ->
                        for (productDetails in queryResult) {
                            if (productDetails.productType == "subs") {
                                handleSubsDetails(productDetails)
                            }
                        }
                    }

                    else -> {
                        isSubsQueried = false
                    }
                }
            }
    }

    /**
     * Decides AppConfig.isSubscribed from the purchase list. An empty list sets it false and
     * notifies. The first purchase that handleSubsPurchaseStatus reports as owned sets it true and
     * notifies. If no purchase qualifies, this callback changes and notifies nothing, leaving that
     * to any acknowledgement callbacks.
     */
    fun querySubsPurchaseStatus(isInitializing: Boolean) {
        QueryPurchasesParams.newBuilder().apply { setProductType(BillingClient.ProductType.SUBS) }.build().let { params ->
            billingClient?.queryPurchasesAsync(params) { billingResult, purchaseList ->
                if (billingResult.responseCode == 0) {
                    if (purchaseList.isNotEmpty()) {
                        // 找到第一个已确认的订阅即视为已订阅
                        for (purchase in purchaseList) {
                            if (handleSubsPurchaseStatus(purchase, isInitializing)) {
                                AppConfig.isSubscribed = true
                                launchGlobal(Dispatchers.Main) {
                                    callback.onSubsStatusChanged(isInitializing)
                                }
                                // Stops at the first owned purchase, so later purchases in the
                                // list are never passed to handleSubsPurchaseStatus.
                                return@queryPurchasesAsync
                            }
                        }
                        return@queryPurchasesAsync
                    }
                    AppConfig.isSubscribed = false
                    launchGlobal(Dispatchers.Main) {
                        callback.onSubsStatusChanged(isInitializing)
                    }
                } else {
                    // A failed query clears the guard. Only non-initializing calls retry, and
                    // queryPurchaseTimes caps those retries.
                    isPurchaseUpdates = false
                    if (!isInitializing) {
                        queryPurchaseList(false)
                    }
                }
            }
        }
    }

    /**
     * The guard keeps overlapping calls out while isPurchaseUpdates is set. An initializing call
     * resets the counter, cancels any earlier job and queries both subscriptions and goods. Other
     * calls query subscriptions only. Because the post-increment is compared to 3, calls made with
     * the counter at 0, 1 and 2 proceed, and each later call still increments it but does nothing.
     */
    fun queryPurchaseList(isInitializing: Boolean) {
        // 如果已经在查询购买更新，直接返回
        if (isPurchaseUpdates) return
        if (isInitializing) {
            queryPurchaseTimes = 0
            queryPurchaseJob?.cancel(null)
            queryPurchaseJob = launchGlobal(Dispatchers.IO) {
                // Set inside the coroutine rather than before launch, so two calls made back to
                // back can both pass the guard.
                isPurchaseUpdates = true
                querySubsPurchaseStatus(true)
                queryIAPsPurchaseStatus()
            }
        } else if (queryPurchaseTimes++ < queryPurchaseMaxTimes) {
            // 启动一个协程来查询购买情况
            queryPurchaseJob = launchGlobal(Dispatchers.IO) {
                isPurchaseUpdates = true
                querySubsPurchaseStatus(false)
            }
        }
    }

    /**
     * Queries subscription status directly, with no guard and no retry counter, unlike
     * queryPurchaseList.
     */
    fun queryBillingStatus(isInitializing: Boolean) {
        launchGlobal(Dispatchers.IO) {
            querySubsPurchaseStatus(isInitializing)
        }
    }

    // 消耗商品信息的函数
    private fun consumeIAPs(purchase: Purchase) {
        // 从商品信息中获取token
        val token = purchase.purchaseToken
        // 创建消耗商品的参数
        val consumeParams = ConsumeParams.newBuilder().apply { setPurchaseToken(token) }.build()
        // With no client the consume is skipped and no callback fires.
        val billingClient = billingClient ?: return
        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            if (billingResult.responseCode == 0) {
                // The quantity and product IDs are read from the purchase inside the consume
                // callback and passed to the main-thread callback as a new list.
                val quantity = purchase.quantity
                val productIds = ArrayList<String>()
                productIds.addAll(purchase.products)
                launchGlobal(Dispatchers.Main) {
                    callback.onIAPsPurchased(quantity, productIds)
                }
            }
        }
    }

    /**
     * Turns store details into an IapProduct that uses the default discount for that ID, or 1.0
     * for unknown IDs. A missing one-time offer gives price 0 and an empty formatted string.
     */
    private fun handleIAPDetails(productDetails: ProductDetails) {
        val oneTimePurchaseOfferDetails = productDetails.oneTimePurchaseOfferDetails
        val value = oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        val defaultIAP = defaultIAPMap[productDetails.productId]
        val discount = defaultIAP?.discount ?: 1.0f
        val price = oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L
        // For example, 5990000 micros at discount 0.5 gives 11980000.
        val priceFull = (price / discount).toLong()
        val iapProduct = IapProduct(
            productDetails.productId,
            getFormattedPrice(price, value), price,
            priceFull,
            getOriginFormattedPrice(priceFull, value),
            discount,
            "",
        )
        // Products with price 0 are kept out of both maps, so launchBilling cannot find them.
        if (price > 0) {
            iapsProducts[productDetails.productId] = productDetails
            iapsMap[productDetails.productId] = iapProduct
        }
    }

    fun extractPrice(input: String): Double? {
        val regex = Regex("""(?<!\d)\$?([\d.]+)(?!\d)""")
        return regex.find(input)?.groupValues?.get(1)?.toDoubleOrNull()
    }

    /**
     * Prefers the store's formatted string. Only a null or blank string falls back to micros at
     * two decimals, so 990000 becomes "0.99".
     */
    fun getFormattedPrice(priceMicros: Long, currencySymbol: String?): String {
        return if (currencySymbol.isNullOrBlank()) {
            BigDecimal.valueOf(priceMicros, 6).setScale(2, RoundingMode.HALF_UP).toString()
        } else currencySymbol
    }

    /**
     * Keeps everything up to the last non-digit, non-dot character as a prefix, but only when
     * digits or dots follow it. With "$5.99" and 11980000 micros the prefix is "$" and the result
     * is "$11.98". With "5.99 €" the last character is the symbol, so the prefix is empty and the
     * result is "11.98".
     */
    fun getOriginFormattedPrice(priceMicros: Long, currencySymbol: String?): String {
        var index = -1
        val symbol = if (currencySymbol.isNullOrBlank()) {
            ""
        } else {
            for (i in currencySymbol.indices.reversed()) {
                val char = currencySymbol[i]
                if (!char.isDigit() && char != '.') {
                    index = i
                    break
                }
            }
            // 仅当符号位于数字之前时才保留
            if (index != -1 && index + 1 <= currencySymbol.lastIndex) currencySymbol.substring(0, index + 1) else ""
        }
        // Always rounds HALF_UP to two decimals, whatever fraction digits the currency uses.
        val priceString = BigDecimal.valueOf(priceMicros, 6).setScale(2, RoundingMode.HALF_UP).toString()
        return symbol + priceString
    }

    /**
     * Stores the product's details in subsProductDetails, then builds one SubsProduct per offer
     * from its first pricing phase. Offers that share a base plan ID overwrite each other in
     * subsMap, so the last one wins.
     */
    private fun handleSubsDetails(productDetails: ProductDetails) {
        val subscriptionOfferDetailsList = productDetails.subscriptionOfferDetails ?: return
        subsProductDetails = productDetails
        subscriptionOfferDetailsList.forEach { offerDetails ->
            if (offerDetails.pricingPhases.pricingPhaseList.isNotEmpty()) {
                val pricingPhase = offerDetails.pricingPhases.pricingPhaseList[0]
                val value = pricingPhase.formattedPrice
                // Unknown base plans get discount 1.0, so their full price equals their price.
                val discount = defaultSubsMap[offerDetails.basePlanId]?.discount ?: 1.0f
                val price = pricingPhase.priceAmountMicros
                val priceFull = (price / discount).toLong()
                val iapProduct = SubsProduct(
                    offerDetails.basePlanId,
                    pricingPhase.billingPeriod,
                    getFormattedPrice(price, value), price,
                    priceFull,
                    getOriginFormattedPrice(priceFull, value),
                    discount,
                    offerDetails.offerToken,
                )
                // Offers with price 0 are left out of subsMap.
                if (price > 0) {
                    subsMap[offerDetails.basePlanId] = iapProduct
                }
            }
        }
    }

    /**
     * Only a state 1 purchase that is already acknowledged counts as owned. Unacknowledged state 1
     * purchases, and purchases in states 2 and 0, are sent for acknowledgement and return false.
     * Any other state is ignored.
     */
    private fun handleSubsPurchaseStatus(
        purchase: Purchase,
        isInitializing: Boolean
    ): Boolean {
        var isPurchased = false
        when (purchase.purchaseState) {
            1 -> {
                if (purchase.isAcknowledged) {
                    isPurchased = true
                } else {
                    acknowledgeSubscription(purchase, isInitializing)
                }
            }

            2 -> {
                acknowledgeSubscription(purchase, isInitializing)
            }

            0 -> {
                acknowledgeSubscription(purchase, isInitializing)
            }
        }
        return isPurchased
    }

    // 确认商品交易的函数
    private fun acknowledgeSubscription(purchase: Purchase, isInitializing: Boolean) {
        // 获取商品信息中的token
        val token = purchase.purchaseToken
        // 创建确认交易的参数
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().apply { setPurchaseToken(token) }.build()
        // With no client the acknowledgement is skipped and no status callback fires.
        val billingClient = billingClient ?: return
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == 0) {
                // Only response code 0 marks the user as subscribed, and a failure leaves the flag
                // untouched.
                AppConfig.isSubscribed = true
            }
            // The status callback fires whether or not the acknowledgement succeeded.
            launchGlobal(Dispatchers.Main) {
                callback.onSubsStatusChanged(isInitializing)
            }
        }
    }

}
