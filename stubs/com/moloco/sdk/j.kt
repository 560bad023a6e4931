// Stand-in for the Moloco SDK's ad format enum (obfuscated name kept; the SDK is not served).
package com.moloco.sdk

enum class j {
    BANNER,
    INTERSTITIAL,
    REWARD_VIDEO,
    NATIVE,
}
