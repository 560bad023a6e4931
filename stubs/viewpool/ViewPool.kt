// Stand-in for DivKit's view pool (renamed in the tree).
package viewpool

import android.view.View

interface ViewPool {
    fun obtain(tag: String): View

    fun register(tag: String, factory: ViewFactory, capacity: Int)

    fun changeCapacity(capacity: Int, tag: String)
}
