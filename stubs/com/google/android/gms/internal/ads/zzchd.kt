// Stand-in for Google Mobile Ads' ad web view (obfuscated name kept).
package com.google.android.gms.internal.ads

import android.content.Context

interface zzchd {
    fun getContext(): Context

    fun zzD(): zzfgt

    fun zzF(): Any?

    fun zzI(): Any?

    fun zzN(): Client?

    fun zzR(): zzfgw

    fun zzS(): Any?

    fun zzW(config: zzfgt, response: zzfgw)

    fun zzaF(): Boolean

    fun zzi(): Any?

    interface Client {
        fun zzI(fetcher: zzcqd, first: Any?, second: Any?)

        fun zzK(fetcher: zzcqd, first: Any?, second: Any?)
    }
}
