// Stand-in for the Moloco SDK's native asset type enum (obfuscated name kept; the SDK is not served).
package com.moloco.sdk

enum class k {
    VIDEO,
    IMAGE,
    LOGO,
    UNKNOWN_TYPE,
}
