// Stand-in for InMobi's unified id service (InMobi is not in the build).
package com.inmobi.unifiedId

object InMobiUnifiedIdService {
    @JvmStatic fun a() {}
}
