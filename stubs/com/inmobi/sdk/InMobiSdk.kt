// Stand-in for the InMobi SDK entry point (InMobi is not in the build).
package com.inmobi.sdk

object InMobiSdk {
    @JvmStatic fun b() {}
}
