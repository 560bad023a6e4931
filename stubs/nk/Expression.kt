// Stand-in for DivKit's constant expression values (obfuscated root kept; DivKit is not in the build).
package nk

import java.util.concurrent.ConcurrentHashMap

open class Expression(val value: Any) {
    companion object {
        /** One shared expression per constant value. */
        @JvmField
        val cache = ConcurrentHashMap<Any, Expression>()
    }
}
