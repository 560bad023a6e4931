// Stand-in for the Moloco SDK's ORTB parser holder (obfuscated name kept).
package com.moloco.sdk.internal.ortb

object d_2 {
    @JvmField
    val a: Lazy<b_2> = lazy { b_2() }
}
