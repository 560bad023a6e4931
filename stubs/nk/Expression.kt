// Stand-in for DivKit's Expression (obfuscated root kept): a value evaluated against a resolver.
package nk

import expression.ExpressionResolver

fun interface Expression {
    fun a(resolver: ExpressionResolver): Any?
}
