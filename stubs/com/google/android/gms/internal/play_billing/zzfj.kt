// Stand-in for Play Billing's internal log message builders (obfuscated names kept; Play Billing is
// not in the build): keep the values they are given.
package com.google.android.gms.internal.play_billing

object zzfj {
    @JvmStatic fun zzu() = zzfh()
}
