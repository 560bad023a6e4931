// Stand-in for DivKit's text style model (renamed by the decompiler; DivKit is not served).
package divdata

import expression.ExpressionResolver

class DivTextStyle(
    val fontSize: Value<Long>,
    val fontSizeUnit: Value<DivSizeUnit>,
    val fontWeight: Value<Any?>,
    val offset: Offset?,
    val textColor: Value<Int>,
) {
    /** A value that may be an expression. */
    fun interface Value<T> {
        fun evaluate(resolver: ExpressionResolver): T
    }

    /** A length with its unit. */
    class Dimension(val unit: Value<DivSizeUnit>, val value: Value<Double>)

    class Offset(val x: Dimension?, val y: Dimension?)
}
