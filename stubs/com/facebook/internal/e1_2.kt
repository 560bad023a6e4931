// Stand-in for the Facebook SDK's graph-me request callback (obfuscated name kept).
package com.facebook.internal

import org.json.JSONObject

interface e1_2 {
    fun g(json: JSONObject?)

    fun q(error: com.facebook.r_2?)
}
