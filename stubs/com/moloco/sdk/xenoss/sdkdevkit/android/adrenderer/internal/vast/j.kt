// Stand-in for the Moloco SDK's parsed VAST document (obfuscated name kept): the ads of each wrapper level,
// each with its error text (d) and creative (e).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class j(@JvmField val c: List<List<Ad>>?) {
    class Ad(@JvmField val d: String?, @JvmField val e: Any?)
}
