// Stand-in for Play Billing's internal log message builders (obfuscated names kept; Play Billing is
// not in the build): keep the values they are given.
package com.google.android.gms.internal.play_billing

class zzfb {
    var result: zzfh? = null
    var subCode = 0

    fun zzi(result: zzfh) { this.result = result }
    fun zzj(subCode: Int) { this.subCode = subCode }
    fun zzc(): Any = this

    companion object {
        @JvmStatic fun zzu() = zzfb()
    }
}
