// Stand-in for the ads SDK player's media source event dispatcher (obfuscated name kept).
package com.google.android.gms.internal.ads

import java.io.IOException

open class zzvx(@JvmField val zzb: zzvo?) {
    open fun zzc(loadData: zzvk) {}

    open fun zzd(loadInfo: zzvf, loadData: zzvk) {}

    open fun zze(loadInfo: zzvf, loadData: zzvk) {}

    open fun zzf(loadInfo: zzvf, loadData: zzvk, error: IOException, wasCanceled: Boolean) {}

    open fun zzg(loadInfo: zzvf, loadData: zzvk) {}
}
