// Stand-in for a pending-write task class R8 moved into this package (obfuscated name kept).
package androidx.work.impl.utils

import java.util.concurrent.Callable

class a_2(val holder: Any?, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = null
}
