// Stand-in for the Moloco SDK's ad show listener (obfuscated name kept).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.r_2
import com.moloco.sdk.publisher.MolocoAd

interface e0_2 {
    fun g(internalError: r_2)

    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)

    fun onAdShowSuccess(molocoAd: MolocoAd)
}
