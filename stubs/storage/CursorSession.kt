// Stand-in for DivKit's raw-JSON storage cursor session (renamed in the tree; DivKit is not built here).
package storage

import android.database.Cursor

class CursorSession(val cursor: Cursor) : java.io.Closeable {
    var closed = false

    private var onClose: () -> Unit = {}

    /** A session over the cursor [provider] opens; [onClose] runs when it closes. */
    constructor(onClose: () -> Unit, provider: () -> Cursor) : this(provider()) {
        this.onClose = onClose
    }

    fun cursor(): Cursor = cursor

    override fun close() {
        if (closed) return
        closed = true
        cursor.close()
        onClose()
    }
}
