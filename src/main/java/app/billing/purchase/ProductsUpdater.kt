package app.billing.purchase

import com.melnelia.billingGooglePlay.BillingGooglePlay
import billing.AppConfig
import com.melnelia.housecolor.event.ProductsChangeEvent

internal fun BillingGooglePlay.updateProducts() {
    // An empty result leaves productsMap and isIAPsQueried untouched; ProductsChangeEvent is
    // posted either way.
    if (iapsMap.isNotEmpty()) {
        isIAPsQueried = true  /** 查询完成，变更flag*/
        AppConfig.productsMap.apply {
            // Clearing first replaces the map rather than merging.
            clear()
            putAll(iapsMap)
        }
        callback // lateinit: throws if the callback was never set
        iapsMap.toMap()
        org.greenrobot.eventbus.EventBus.getDefault().post(ProductsChangeEvent())
    } else {
        callback // lateinit: throws if the callback was never set
        defaultIAPMap.toMap()
        org.greenrobot.eventbus.EventBus.getDefault().post(ProductsChangeEvent())
    }
}
