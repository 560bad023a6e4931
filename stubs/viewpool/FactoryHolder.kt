// Stand-in for DivKit's pooled view factory (renamed in the tree): makes a view when one is asked for.
package viewpool

import android.view.View
import profiling.SessionProfiler

class FactoryHolder(
    val tag: String,
    val profiler: ViewPoolProfiler?,
    val sessionProfiler: SessionProfiler,
    val factory: ViewFactory,
    val creator: ViewCreator,
    var capacity: Int,
) {
    fun obtainView(): View = factory.createView()
}
