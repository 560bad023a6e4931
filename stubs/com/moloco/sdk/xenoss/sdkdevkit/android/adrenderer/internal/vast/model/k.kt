// Stand-in for the Moloco SDK's VAST companion creative (obfuscated name kept): its trackers.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class k(@JvmField val a: List<Any?>)
