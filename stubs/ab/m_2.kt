// Stand-in for Crashlytics' serializable keys map (obfuscated name kept): current keys, pending write, owner.
package ab

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class m_2(val d: Any?, val isInternal: Boolean) {
    val b = AtomicMarkableReference<Any?>(je.d_2(), false)
    val c = AtomicReference<Any?>(null)
}
