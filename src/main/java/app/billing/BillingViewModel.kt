/*
 * Backs a store screen by copying subscription and hint-pack prices from AppConfig product maps
 * into a PremiumUiState and by starting purchases when handleIntent receives user intents. It
 * registers on the default EventBus when constructed and unregisters in onCleared, so a
 * ProductsChangeEvent reloads prices for as long as the view model lives. Purchase intents also
 * log analytics, and in test mode they grant their result locally and post the matching event.
 */
package app.billing

import android.os.Bundle

import app.analytics2.EventTracker
import app.colordetail.HintCounter
import app.config.DebugConfig
import app.flavor.Flavor
import app.intent.BillingIntent
import app.toast.Toaster
import app.util4.CommonUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewState

import billing.AppConfig
import billing.IapProduct
import billing.ProductType
import billing.SubsProduct

import com.melnelia.housecolor.event.BuyTipsEvent
import com.melnelia.housecolor.event.ProductsChangeEvent
import com.melnelia.housecolor.event.SubscribedStateEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class BillingViewModel : BaseViewModel() {
    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    override fun initialState(): ViewState {
        // Starts with the Monthly plan selected and all seven price strings empty, so the UI shows
        // blanks until loadProducts fills them in.
        return PremiumUiState(selectedType = SubscriptionPlan.Monthly, "", "", "", "", "", "", "")
    }

    fun loadProducts() {
        val subsProductMap: Map<String, SubsProduct> = (
            AppConfig.subsProductIds
        )
        // Flavor.isHouse chooses between two product-id schemes; a key missing from the map gives
        // null, which later becomes an empty price.
        val subsWeek: SubsProduct? = subsProductMap[if (Flavor.isHouse) {
            "house-sub-week"
        } else {
            "com.house.sub.week.amz"
        }]
        val subsMonth: SubsProduct? = subsProductMap[if (Flavor.isHouse) {
            "house-sub-month"
        } else {
            "com.house.sub.month.amz"
        }]
        val subsYear: SubsProduct? = subsProductMap[if (Flavor.isHouse) {
            "house-sub-year"
        } else {
            "com.house.sub.year.amz"
        }]
        val iapProductMap: Map<String, IapProduct> = (
            AppConfig.hintProductIds
        )
        val hint10: IapProduct? = iapProductMap[if (Flavor.isHouse) {
            "house_10_hint"
        } else {
            "com.house.10.hint"
        }]
        val hint25: IapProduct? = iapProductMap[if (Flavor.isHouse) {
            "house_25_hint"
        } else {
            "com.house.25.hint"
        }]
        val hint100: IapProduct? = iapProductMap[if (Flavor.isHouse) {
            "house_100_hint"
        } else {
            "com.house.100.hint"
        }]
        val hint250: IapProduct? = iapProductMap[if (Flavor.isHouse) {
            "house_250_hint"
        } else {
            "com.house.250.hint"
        }]
        // The cast assumes the state is always a PremiumUiState. orEmpty turns each absent product
        // into "", so if only the monthly product is known, monthlyPrice is set and the other six
        // prices stay empty.
        updateWith { state ->
            (state as PremiumUiState).copy(
                weeklyPrice = subsWeek?.formattedPrice.orEmpty(),
                monthlyPrice = subsMonth?.formattedPrice.orEmpty(),
                yearlyPrice = subsYear?.formattedPrice.orEmpty(),
                productPrice1 = hint10?.formattedPrice.orEmpty(),
                productPrice2 = hint25?.formattedPrice.orEmpty(),
                productPrice3 = hint100?.formattedPrice.orEmpty(),
                productPrice4 = hint250?.formattedPrice.orEmpty(),
            )
        }
    }

    fun handleIntent(intent: BillingIntent) {
        when (intent) {

            is InitData -> {
                // Prices already in the maps are shown first; if AppConfig.billing is null, no
                // query is made and only those prices appear.
                loadProducts()
                AppConfig.billing?.queryProducts()
            }

           is BuyProduct->{
               // The purchase flow is only launched with a live activity; otherwise it is skipped,
               // but the analytics below are still logged.
               val activity = CommonUtils.activity?.takeUnless {
                   it.isFinishing || it.isDestroyed
               }
               if(activity!=null){
                   // If the intent's type has no productId, launchBilling receives an empty id.
                   AppConfig.billing?.launchBilling(
                       activity,
                       (intent as? BuyProduct)?.type?.productId?:"",
                       ProductType.Goods)
               }
               val productId=(intent as? BuyProduct)?.type?.productId?:""

               //================
               //   Analytics
               //================
               val bundle = Bundle()
               bundle.putString("content_information", "${productId}")
               // Logs every press, whether or not the purchase flow was launched.
               EventTracker.logEveryTime(bundle, "store_press_purchase")

               //================
               //   Test
               //    增加提示
               //================
               if (DebugConfig.testModeEnabled){
                   // In test mode the pack's hints are added to payedHints, the new total is saved
                   // under "color_payed_hints", and BuyTipsEvent is posted to listeners, all
                   // without any real payment.
                   val product=intent.type
                   HintCounter.payedHints+= product.hints
                   HintCounter.prefs
                       .putInt("color_payed_hints", HintCounter.payedHints)
                   EventBus.getDefault().post(BuyTipsEvent())
                   Toaster.show("测试模式：购买成功")
               }
           }

            is SelectSubscribe->{
                // Selecting only changes which plan is stored in state; the purchase itself starts
                // when the Subscribe intent arrives.
                updateWith { state -> (state as PremiumUiState).copy(selectedType = intent.type) }

                //================
                //   Analytics
                //================
                val productId=intent?.type?.productId?:""

                val bundle = Bundle()
                bundle.putString("content_information", "${productId}")
                EventTracker.logEveryTime(bundle, "subscription_click")

            }

            Subscribe.INSTANCE->{
                val activity = CommonUtils.activity?.takeUnless {
                    it.isFinishing || it.isDestroyed
                }
                if(activity!=null) {
                    // The plan bought is whichever one was last stored by SelectSubscribe, Monthly
                    // by default.
                    AppConfig.billing?.launchBilling(
                        activity,
                        (uiStateFlow.value as PremiumUiState).selectedType.productId,
                        ProductType.Subs,
                    )
                }

                //================
                //   Test
                //================
                if (DebugConfig.testModeEnabled){
                    // Test mode marks ads as auto-hidden and posts a subscribed state without
                    // going through billing.
                    AppConfig.autoHideAds=true
                    EventBus.getDefault().post(SubscribedStateEvent(true))
                    Toaster.show("测试模式：订阅成功")
                }
            }

        }
    }

    /**
     * With BACKGROUND mode, EventBus calls this on a background thread when the event is posted
     * from the main thread, and on the posting thread otherwise.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveProductsChangeEvent(event: ProductsChangeEvent) {
        loadProducts()
    }
}
