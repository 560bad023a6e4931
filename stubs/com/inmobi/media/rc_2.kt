// Stand-in for an InMobi SDK network request step (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

object rc_2 {
    @JvmStatic fun b(url: String, headers: Map<*, *>, request: tc_2) {}
}
