// Stand-in for a Google Mobile Ads signal message (obfuscated name kept): its type and payload.
package com.google.android.gms.internal.ads

class zzavl private constructor(val type: zzauz?, val payload: zzhac?) {
    fun zzaV(): ByteArray = payload?.bytes ?: ByteArray(0)

    class Builder {
        private var type: zzauz? = null
        private var payload: zzhac? = null

        fun zzb(value: zzauz): Builder {
            type = value
            return this
        }

        fun zza(value: zzhac): Builder {
            payload = value
            return this
        }

        fun zzbr(): Any = zzavl(type, payload)
    }

    companion object {
        @JvmStatic
        fun zza(): Builder = Builder()
    }
}
