// Stand-in for a Google Mobile Ads async-intent callback (obfuscated name kept).
package com.google.android.gms.internal.ads

class j5_2(val useClientJs: Boolean, val adWebView: Any?, val results: Map<*, *>, val params: Map<*, *>)
