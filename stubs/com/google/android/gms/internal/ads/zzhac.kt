// Stand-in for the ads SDK's byte string (obfuscated name kept): a copy of the bytes.
package com.google.android.gms.internal.ads

class zzhac private constructor(val bytes: ByteArray) {
    companion object {
        @JvmStatic
        fun zzv(data: ByteArray, offset: Int, length: Int): zzhac = zzhac(data.copyOfRange(offset, offset + length))
    }
}
