// Stand-in for the ads SDK player's media source event listener (obfuscated name kept).
package com.google.android.gms.internal.ads

import java.io.IOException

interface zzvy {
    fun zzae(windowIndex: Int, mediaPeriodId: zzvo?, loadData: zzvk)

    fun zzaf(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk)

    fun zzag(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk)

    fun zzah(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk, error: IOException, wasCanceled: Boolean)

    fun zzai(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk)
}
