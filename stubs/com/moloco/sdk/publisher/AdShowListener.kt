// Stand-in for the Moloco SDK's AdShowListener (the SDK is not served here).
package com.moloco.sdk.publisher

interface AdShowListener {
    fun onAdShowFailed(error: Any?)

    fun onAdClicked(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)

    fun onAdShowSuccess(molocoAd: MolocoAd)
}
