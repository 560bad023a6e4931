/*
 * A singleton function that wraps a VastAdShowListener in a new DelegatingShowListener, which
 * passes every callback straight through.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener

class NativeBannerShowListenerRef private constructor() : (VastAdShowListener) -> VastAdShowListener {
    companion object {
        @JvmField
        val INSTANCE = NativeBannerShowListenerRef()
    }

    override fun invoke(delegate: VastAdShowListener): VastAdShowListener {
        return DelegatingShowListener(delegate)
    }
}
