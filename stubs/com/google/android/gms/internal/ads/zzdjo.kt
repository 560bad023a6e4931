// Stand-in for Google Mobile Ads' ad show exception (obfuscated name kept).
package com.google.android.gms.internal.ads

class zzdjo : Exception {
    constructor(message: String) : super(message)

    constructor(cause: Throwable) : super(cause)
}
