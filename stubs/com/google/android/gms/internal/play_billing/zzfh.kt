// Stand-in for Play Billing's internal log message builders (obfuscated names kept; Play Billing is
// not in the build): keep the values they are given.
package com.google.android.gms.internal.play_billing

class zzfh {
    var responseCode = 0
    var debugMessage: String? = null
    var reason = 0

    fun zzj(responseCode: Int) { this.responseCode = responseCode }
    fun zzi(debugMessage: String?) { this.debugMessage = debugMessage }
    fun zzk(reason: Int) { this.reason = reason }
}
