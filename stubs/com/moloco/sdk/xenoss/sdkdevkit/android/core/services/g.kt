// Stand-in for the Moloco SDK's click position (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

class g(val x: Float, val y: Float)
