// Stand-in for the Moloco SDK's ad unit record from the init response (obfuscated name kept): id (C), format (E),
// whether it has native settings (F) and those settings (D).
package com.moloco.sdk

class m_2(private val id: String, private val format: j, private val native: Native?) {
    class Native(private val assetType: k) {
        fun D(): k = assetType
    }

    fun C(): String = id

    fun D(): Native = native ?: Native(k.UNKNOWN_TYPE)

    fun E(): j = format

    fun F(): Boolean = native != null
}
