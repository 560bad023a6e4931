/*
 * Turns VAST load states into callbacks: a load error goes to onError with a fixed error code, and
 * ready states report success or failure as a Boolean.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.amazon.aps.ads.util.adview.d_2
import com.moloco.sdk.internal.publisher.PublisherCallback
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.ErrorCode
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdLoadError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdLoadState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdReady

/**
 * Any state that is neither a load error nor one of the two ready values triggers no callback.
 */
internal fun vastLoadStateHandler(
    onError: d_2,
    onLoadResult: PublisherCallback,
): suspend (VastAdLoadState) -> Unit = { loadState ->
    when (loadState) {
        is VastAdLoadError -> {
            onError(
                ErrorCode.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR,
                3,
            )
        }
        VastAdReady.FAILED -> {
            onLoadResult(false)
        }
        VastAdReady.SUCCESS -> {
            onLoadResult(true)
        }
        else -> Unit
    }
}
