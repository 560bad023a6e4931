// Stand-in for the ads SDK player's composite media source (obfuscated name kept).
package com.google.android.gms.internal.ads

interface zzuw {
    fun zzc(mediaPeriodId: zzvo?): zzso

    fun zzd(windowIndex: Int, mediaPeriodId: zzvo?): zzso

    fun zze(mediaPeriodId: zzvo?): zzvx

    fun zzf(windowIndex: Int, mediaPeriodId: zzvo?): zzvx

    fun zzw(tag: Any?, windowIndex: Int): Int

    fun zzx(tag: Any?, timeMs: Long, mediaPeriodId: zzvo?): Long

    fun zzy(tag: Any?, mediaPeriodId: zzvo): zzvo?
}
