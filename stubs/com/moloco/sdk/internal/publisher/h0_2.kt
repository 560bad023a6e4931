// Stand-in for the Moloco SDK's full-screen ad type (obfuscated name kept): g interstitial, h rewarded.
package com.moloco.sdk.internal.publisher

enum class h0_2 {
    g,
    h,
}
