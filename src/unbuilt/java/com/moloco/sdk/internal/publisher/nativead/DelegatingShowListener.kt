package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.InternalShowError

/**
 * A listener that forwards every call to another listener.
 *
 * @param delegate The listener to which the calls are forwarded.
 */
class DelegatingShowListener(
    private val delegate: VastAdShowListener
) : VastAdShowListener {
    /**
     * Every call is forwarded straight away with its arguments unchanged. No state is kept.
     */
    override fun onShow() {
        delegate.onShow()
    }

    override fun onShowError(internalShowError: InternalShowError) {
        delegate.onShowError(internalShowError)
    }

    override fun onComplete(isClickthrough: Boolean) {
        delegate.onComplete(isClickthrough)
    }
}
