// Stand-in for InMobi's unified id callback (InMobi is not in the build).
package com.inmobi.unifiedId

interface InMobiUnifiedIdInterface {
    fun onFetchCompleted(response: org.json.JSONObject?, error: Error?)
}
