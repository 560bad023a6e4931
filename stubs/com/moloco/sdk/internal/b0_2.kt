// Stand-in for the Moloco SDK's ad event tracker (obfuscated name kept): records nothing without the SDK.
package com.moloco.sdk.internal

class b0_2 {
    fun a(url: String, timestamp: Long, error: r_2?) {}
}
