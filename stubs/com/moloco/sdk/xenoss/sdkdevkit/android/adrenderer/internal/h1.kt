// Stand-in for the Moloco SDK's external link handler (obfuscated name kept): opens a URL.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

fun interface h1 {
    fun a(url: String): Boolean
}
