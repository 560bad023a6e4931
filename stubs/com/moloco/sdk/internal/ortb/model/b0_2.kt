// Stand-in for the Moloco SDK's ORTB ad tracking urls (obfuscated name kept).
package com.moloco.sdk.internal.ortb.model

class b0_2(
    @JvmField val d: String?,
    @JvmField val e: String?,
    @JvmField val f: String?,
    @JvmField val g: String?,
)
