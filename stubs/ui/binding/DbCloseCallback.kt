// Stand-in for DivKit storage's close callback (named so in the tree): closes the handle.
package ui.binding

import storage.DbHandle

class DbCloseCallback(val handle: DbHandle, val kind: Int) : () -> Unit {
    override fun invoke() = handle.close()
}
