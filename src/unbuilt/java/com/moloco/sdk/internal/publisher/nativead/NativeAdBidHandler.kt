/*
 * Turns a winning Bid into a native ad view and wires it into the MediationNativeAd receiver.
 * invoke() first clears the receiver's state. It then stores a new MainScope on the receiver and
 * builds the view from bid.adm with that scope. Last, it records the view, the ext payload, an
 * EventListener for nurl, and a k3_2 built from two MediationCallback objects on the receiver.
 */
package com.moloco.sdk.internal.publisher.nativead

import adfactory.createNativeAdView
import com.google.android.gms.internal.ads.k3_2
import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.EventListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CompanionView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAd
import kotlinx.coroutines.MainScope

internal class NativeAdBidHandler(private val receiver: MediationNativeAd) : (Bid) -> NativeAd {
    override fun invoke(bid: Bid): NativeAd {
        // Called before any receiver field is reassigned below.
        receiver.clearState()
        val scope = MainScope().also { receiver.scope = it }
        return receiver.context.createNativeAdView(
            bid.adm,
            scope,
            receiver.externalLinkHandler,
            receiver.persistentHttpRequest,
            CompanionView.DEFAULT,
        ).also { nativeAdView ->
            receiver.nativeAd = nativeAdView
            // A bid without ext or nurl leaves bid or eventListener null, respectively.
            receiver.bid = bid.ext?.payload
            receiver.eventListener = bid.nurl?.let { EventListener(it) }
            val adShowListenerFn = MediationCallback(receiver, 0)
            val adCloseFn = MediationCallback(receiver, 1)
            receiver.showListener = k3_2(
                null,
                receiver.appLifecycleTrackerService,
                receiver.customUserEventBuilderService,
                adShowListenerFn,
                adCloseFn,
            )
        }
    }
}
