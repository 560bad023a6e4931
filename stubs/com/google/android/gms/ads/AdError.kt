// Stand-in for Google Mobile Ads' AdError (play-services-ads is not served here): code, message, domain.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    /** The error as the SDK's internal parcel; the stand-in passes itself. */
    fun zza(): Any = this
}
