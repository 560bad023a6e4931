// Stand-in for the Moloco SDK's ad cap record (obfuscated name kept): daily and hourly counts and window starts.
package com.moloco.sdk.internal.db

class b_2(
    @JvmField val a: String,
    @JvmField val b: Int = 0,
    @JvmField val c: Long? = null,
    @JvmField val d: Int = 0,
    @JvmField val e: Long? = null,
)
