// Stand-in for the Moloco SDK's init response (obfuscated name kept): its ad units and auto-play setting.
package com.moloco.sdk

class t(private val adUnits: List<m_2>, val autoPlay: Boolean) {
    fun D(): List<m_2> = adUnits
}
