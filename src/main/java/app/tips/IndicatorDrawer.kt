/*
 * Provides five shared function objects that branch on a private kind. In the negate kinds, a
 * Number such as 7.9 becomes 7 through toInt and is returned as -7.
 */
package app.tips

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Shared lambdas: kinds 0, 1 and 4 are empty draw blocks for a progress indicator,
 * kinds 2 and 3 negate an integer.
 */
class IndicatorDrawer private constructor(private val kind: Int) : (Any?) -> Any? {

    /**
     * A non-DrawScope argument to a draw kind, or a non-Number argument to a negate kind, throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            arg as DrawScope
            Unit
        }
        1 -> {
            arg as DrawScope
            Unit
        }
        2 -> -(arg as Number).toInt()
        3 -> -(arg as Number).toInt()
        else -> {
            arg as DrawScope
            Unit
        }
    }

    companion object {
        @JvmField
        val DrawStart = IndicatorDrawer(0)

        @JvmField
        val DrawTrack = IndicatorDrawer(1)

        @JvmField
        val NegateFirst = IndicatorDrawer(2)

        @JvmField
        val NegateSecond = IndicatorDrawer(3)

        @JvmField
        val DrawEnd = IndicatorDrawer(4)
    }
}
