// Stand-in for the Moloco SDK's ad button types (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

enum class c_2 {
    CLOSE,
    SKIP,
    MUTE,
    UNMUTE,
    CTA,
    REPLAY,
}
