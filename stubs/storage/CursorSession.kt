// Stand-in for DivKit's raw-JSON storage cursor session (renamed in the tree; DivKit is not built here).
package storage

import android.database.Cursor

class CursorSession(val cursor: Cursor) {
    var closed = false
}
