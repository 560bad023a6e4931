// Stand-in for the Facebook SDK's cache file with its modification time (obfuscated name kept); oldest first.
package com.facebook.internal

import java.io.File

class j0_2(@JvmField val b: File) : Comparable<j0_2> {
    @JvmField val c: Long = b.lastModified()

    override fun compareTo(other: j0_2): Int = compareValues(c, other.c).takeIf { it != 0 } ?: b.compareTo(other.b)
}
