// Stand-in for Google Mobile Ads' JavaScript callback registry (obfuscated name kept).
package com.google.android.gms.internal.ads

object zzblo {
    @JvmField
    val zzo = Registry()

    class Registry {
        private val callbacks = HashMap<String, Any?>()

        @Synchronized
        fun zzc(id: String, callback: Any?) {
            callbacks[id] = callback
        }
    }
}
