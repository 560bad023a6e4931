// Stand-in for the Moloco SDK's rewarded ad (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.internal.publisher

class k0_2(val core: c0_2, val adUnitId: String)
