// Stand-in for DivKit's stroke width helper (obfuscated name kept): the width in pixels, 1 dp by default.
package a

import android.util.DisplayMetrics
import expression.ExpressionResolver
import zk.ff

object a_2 {
    @JvmStatic
    fun Q(stroke: ff.Stroke?, resolver: ExpressionResolver, metrics: DisplayMetrics): Float {
        val width = (stroke?.b?.a(resolver) as Number?)?.toFloat() ?: 1f
        return width * metrics.density
    }
}
