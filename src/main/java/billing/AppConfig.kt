/*
 * Holds billing state in one process-wide object. The billing client is built lazily, and every
 * premium and ad check reads the two volatile flags through isPremium. Each product lookup merges
 * the defaults with the store's results, and the store's entry wins for the same key. Settings
 * come from a key-value store that is opened on first use. Tip timings and the finish delay are
 * read from AppPreferences on every access.
 */
package billing

import app.storage.MmkvStore
import app.platform.SdkUtils
import config.AppPreferences
import com.melnelia.billingGooglePlay.BillingGooglePlay

/**
 * Billing state shared by the store, the ads and the painting screen: the billing instance, the
 * subscription flag the store's purchase check sets, and the product maps (the app's default
 * prices and what the store returned).
 */
object AppConfig {
    /**
     * Built by BillingPlayFactory on first access and may be null; billing and googlePlayImpl both
     * return this same value.
     */
    val billingPlay: Lazy<BillingGooglePlay?> = lazy(BillingPlayFactory)

    val billing: BillingGooglePlay?
        get() = billingPlay.value

    val googlePlayImpl: BillingGooglePlay?
        get() = billingPlay.value

    /** Set only by the store's purchase query and acknowledgement. */
    @Volatile
    var isSubscribed = false

    /** Set by the store's test mode (DebugConfig), which this build does not have. */
    @Volatile
    var autoHideAds = false

    /**
     * True when either flag is set; adsRemoved and adsDisabled return exactly this.
     */
    val isPremium: Boolean
        get() = isSubscribed || autoHideAds

    val adsRemoved: Boolean
        get() = isPremium

    val adsDisabled: Boolean
        get() = isPremium

    val defaultIapMap = mutableMapOf<String, IapProduct>()
    val defaultSubsMap = mutableMapOf<String, SubsProduct>()

    /** Hint packs and subscription plans as the store returned them, by product id and base plan id. */
    val productsMap = mutableMapOf<String, IapProduct>()
    val subsMap = mutableMapOf<String, SubsProduct>()

    /**
     * On the right of +, a store product replaces the default with the same id. Each read builds a
     * new map. subsProductIds does the same for plans.
     */
    val hintProductIds: Map<String, IapProduct>
        get() = defaultIapMap + productsMap

    val subsProductIds: Map<String, SubsProduct>
        get() = defaultSubsMap + subsMap

    /** Times the store was opened from the painting screen or the settings (-1: not read yet). */
    var storeEntryCount = -1

    private val settings by lazy { MmkvStore(SdkUtils.getDeviceId(), "setting_record") }

    fun prefs(): MmkvStore = settings

    fun fillEffectEnabled(): Boolean = settings.getBoolean("winter_fill_animation_enable", true)

    /** Seconds before the tips button first shows, and between its show/hide rounds (server config). */
    val tipsDelay: Long
        get() = AppPreferences.tipsDelay

    val tipsInterval: Long
        get() = AppPreferences.tipsInterval

    fun isFinishDelayEnabled(): Boolean = AppPreferences.finishDelayEnabled
}
