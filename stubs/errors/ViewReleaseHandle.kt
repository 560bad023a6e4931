// Stand-in for DivKit's view release subscription (renamed in the tree): marks the view released on close.
package errors

import android.view.View

class ViewReleaseHandle(val kind: Int, val owner: Any?, val view: View) : AutoCloseable {
    var released = false
        private set

    override fun close() {
        released = true
    }
}
