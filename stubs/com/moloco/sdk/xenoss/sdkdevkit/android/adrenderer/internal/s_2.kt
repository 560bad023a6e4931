// Stand-in for a Moloco SDK ad (obfuscated name kept) with its optional show listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class s_2(var adShowListener: Listener?) {
    fun interface Listener { fun a() }
}
