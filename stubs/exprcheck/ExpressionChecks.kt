// Stand-in for DivKit's expression checks (renamed in the tree): stand-in expressions are constants.
package exprcheck

import nk.Expression

object ExpressionChecks {
    @JvmStatic
    fun areEqual(a: Expression?, b: Expression?): Boolean = a?.value == b?.value

    /**
     * This is always true here, but DivKit answers false for expressions that are not constants.
     */
    @JvmStatic
    fun isConstant(expression: Expression): Boolean = true

    @JvmStatic
    fun isConstantOrNull(expression: Expression?): Boolean = true
}
