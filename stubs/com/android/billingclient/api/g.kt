// Stand-in for a toast request (the R8-merged code names it com.android.billingclient.api.g): its duration (c),
// text (d) and style (f).
package com.android.billingclient.api

class g(@JvmField val c: Int, @JvmField val d: CharSequence?, @JvmField val f: Any?)
