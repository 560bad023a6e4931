// Stand-in for an InMobi SDK component (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import org.json.JSONObject

class fb_2 {
    companion object {
        @JvmStatic fun a(owner: fb_2, listener: w6_2, payload: JSONObject) {}
    }
}
