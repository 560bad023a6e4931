// Stand-in for InMobi's unified id callback dispatch (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import org.json.JSONObject

object pd_2 {
    @JvmStatic
    fun b(callback: InMobiUnifiedIdInterface, ids: JSONObject?, error: Error?) = callback.onFetchCompleted(ids, error)
}
