// Stand-in for Play Billing's immutable list helper (obfuscated name kept): the empty list.
package com.google.android.gms.internal.play_billing

object zzu {
    @JvmStatic
    fun <E> zzk(): List<E> = emptyList()
}
