// Stand-in for a Moloco SDK id parser (obfuscated name kept as the code names it).
package com.moloco.sdk.internal.publisher

object s_2 {
    /** The trimmed id; a blank one is rejected. */
    @JvmStatic
    fun D(text: String): String = text.trim().also { require(it.isNotEmpty()) { "Invalid id $text" } }
}
