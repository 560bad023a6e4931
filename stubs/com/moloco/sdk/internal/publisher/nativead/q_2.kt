// Stand-in for the Moloco SDK's native request requirement presets (obfuscated name kept): b video, c image, d logo.
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

object q_2 {
    @JvmField val b: Lazy<Any> = lazy { NativeAdOrtbRequestRequirements.Requirements("video") }
    @JvmField val c: Lazy<Any> = lazy { NativeAdOrtbRequestRequirements.Requirements("image") }
    @JvmField val d: Lazy<Any> = lazy { NativeAdOrtbRequestRequirements.Requirements("logo") }
}
