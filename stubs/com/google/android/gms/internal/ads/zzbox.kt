// Stand-in for Google Mobile Ads' JavaScript engine (obfuscated name kept).
package com.google.android.gms.internal.ads

import org.json.JSONObject

interface zzbox {
    fun zzl(name: String, json: JSONObject)
}
