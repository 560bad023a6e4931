// Stand-in for the Moloco SDK's registry of live ad views by id (obfuscated name kept).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

object n1_2 {
    @JvmField
    val a: MutableMap<Int, Any> = java.util.concurrent.ConcurrentHashMap()
}
