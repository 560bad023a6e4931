// Stand-in for the Moloco SDK's banner (obfuscated name kept; the SDK is not served): its unit and auto-play.
package com.moloco.sdk.internal.publisher

class k(val adUnitId: String, val autoPlay: Boolean)
