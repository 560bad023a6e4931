// Stand-in for DivKit's Expression (obfuscated root kept; DivKit is not in the build): a constant value,
// evaluated against a resolver.
package nk

import expression.ExpressionResolver
import java.util.concurrent.ConcurrentHashMap

open class Expression(val value: Any?) {
    open fun a(resolver: ExpressionResolver): Any? = value

    fun evaluate(resolver: ExpressionResolver): Any? = a(resolver)

    /** A constant has nothing to observe: null. */
    fun observe(resolver: ExpressionResolver, callback: (Any?) -> Any?): AutoCloseable? = null

    companion object {
        /** One shared expression per constant value. */
        @JvmField
        val cache = ConcurrentHashMap<Any, Expression>()
    }
}
