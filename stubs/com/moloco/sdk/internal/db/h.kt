// Stand-in for the Moloco SDK's database holder (obfuscated name kept).
package com.moloco.sdk.internal.db

object h {
    @JvmField
    val a: Lazy<MolocoDb> = lazy { MolocoDb() }
}
