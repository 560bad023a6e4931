// Stand-in for a Google Mobile Ads shown-ad callback (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzdad {
    fun zza()
}
