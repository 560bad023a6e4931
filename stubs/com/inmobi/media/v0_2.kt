// Stand-in for an InMobi SDK holder of the app set id (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import com.google.android.gms.appset.AppSetIdInfo

object v0_2 {
    var appSetId: AppSetIdInfo? = null

    @JvmStatic fun a(info: AppSetIdInfo?) { appSetId = info }
}
