// Stand-in for an R8-merged static helper (zip4j bit tests) that the code names nativead.f_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

object f_2 {
    /** Whether bit [bit] of [value] is set. */
    @JvmStatic fun q(value: Byte, bit: Int): Boolean = (value.toInt() shr bit) and 1 != 0
}
