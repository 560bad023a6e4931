// Stand-in for an R8-renamed Facebook SDK fetch helper (obfuscated name kept): b() gives the value for a key.
package com.facebook.internal

object z_2 {
    private val values = HashMap<Any?, Any?>()

    @JvmStatic
    fun b(key: Any?): Any? = values[key]
}
