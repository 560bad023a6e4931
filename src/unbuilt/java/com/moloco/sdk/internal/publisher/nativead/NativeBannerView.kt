/*
 * A NativeBanner view that forwards its public API to an inner NativeBannerDelegate, which it
 * creates and adds as a full-size child. The delegate builds each native ad through
 * createNativeBannerAd, using the config, visibility tracker and HTTP request given here, and uses
 * a shared show-listener instance. load, isLoaded, isViewShown and adShowListener pass straight
 * through. destroy() tears the delegate down and then detaches it, and touch events are reported
 * to DetectTouchUtils before normal dispatch.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import com.moloco.sdk.internal.publisher.NativeBannerDelegate
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.events.CustomUserEventBuilderService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ViewVisibilityTracker
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import kotlinx.coroutines.flow.StateFlow

@SuppressLint("ViewConstructor")
internal class NativeBannerView(
    context: Context,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    isAdShowTriggered: Boolean,
    nativeParams: NativeAdConfig,
    viewVisibilityTracker: ViewVisibilityTracker,
    externalLinkHandler: ExternalLinkHandler,
    persistentHttpRequest: PersistentHttpRequest,
) : NativeBanner(context) {

    /**
     * The builder lambda captures nativeParams, the tracker and persistentHttpRequest, and the
     * delegate calls it with one argument each time it builds an ad.
     */
    private val banner: NativeBannerDelegate = NativeBannerDelegate(
        context = context,
        appLifecycleTrackerService = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        adUnitId = adUnitId,
        isAdShowTriggered = isAdShowTriggered,
        externalLinkHandler = externalLinkHandler,
        nativeAdBuilderFn = { createNativeBannerAd(it, nativeParams, viewVisibilityTracker, persistentHttpRequest) },
        bannerShowListener = NativeBannerShowListenerRef.INSTANCE,
    ).also {
        // MATCH_PARENT in both directions makes the delegate fill this banner.
        addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val requirements = nativeParams.requirements

    override var adShowListener: BannerAdShowListener?
        get() = banner.adShowListener
        set(value) { banner.adShowListener = value }

    /**
     * Fixed at construction from nativeParams.requirements and never recomputed.
     */
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements = requirements

    override fun load(bidResponseJson: String, adLoadListener: AdLoad.Listener?) {
        banner.load(bidResponseJson, adLoadListener)
    }

    override fun isLoaded(): Boolean = banner.isLoaded()

    override fun isViewShown(): StateFlow<Boolean> = banner.isViewShown()

    override fun destroy() {
        // The delegate is destroyed before it is removed from the view hierarchy.
        banner.destroy()
        removeView(banner)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reports the event first, then returns what normal dispatch returns, so touch handling
        // itself is unchanged.
        DetectTouchUtils.viewOnTouch("com.moloco", this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
