// Stand-in for an R8-renamed Facebook SDK task (obfuscated name kept): g() runs it once.
package com.facebook.internal

class v_2(private val task: () -> Unit) {
    private var ran = false

    companion object {
        @JvmStatic
        fun g(item: v_2) {
            if (item.ran) return
            item.ran = true
            item.task()
        }
    }
}
