// Stand-in for the Moloco SDK's interstitial ad (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.internal.publisher

class g0_2(val core: c0_2)
