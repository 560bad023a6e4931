// Stand-in for DivKit's view factory (renamed in the tree).
package viewpool

import android.view.View

fun interface ViewFactory {
    fun createView(): View
}
