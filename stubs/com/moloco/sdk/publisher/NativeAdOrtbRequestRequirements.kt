// Stand-in for the Moloco SDK's native ad request requirements (the SDK is not served).
package com.moloco.sdk.publisher

class NativeAdOrtbRequestRequirements {
    class Requirements(val assetType: String)
}
