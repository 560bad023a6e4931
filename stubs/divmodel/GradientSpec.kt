// Stand-in for DivKit's linear gradient model (renamed in the tree): angle in degrees and its colours.
package divmodel

import expression.ExpressionResolver
import nk.Expression

class GradientSpec(val angle: Expression, val colors: Colors) {
    class Colors(val items: List<Expression>) {
        fun resolveAll(resolver: ExpressionResolver): List<Int> = items.map { (it.evaluate(resolver) as Number).toInt() }
    }
}
