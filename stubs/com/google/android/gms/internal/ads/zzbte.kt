// Stand-in for Google Mobile Ads' RTB adapter (obfuscated name kept).
package com.google.android.gms.internal.ads

import com.google.android.gms.dynamic.IObjectWrapper

interface zzbte {
    fun zzr(context: IObjectWrapper): Boolean

    fun zzs(context: IObjectWrapper): Boolean

    fun zzt(context: IObjectWrapper): Boolean
}
