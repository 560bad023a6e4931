// Stand-in for the Facebook SDK's cache file filters (obfuscated name kept): b skips buffer files.
package com.facebook.internal

import java.io.FilenameFilter

object k {
    @JvmField
    val b = FilenameFilter { _, name -> !name.startsWith("buffer") }
}
