// Stand-in for the Facebook SDK's step that runs a p0_2 task (obfuscated name kept).
package com.facebook.internal

object q0_2 {
    @JvmStatic
    fun a(task: p0_2) {}
}
