// Stand-in for DivKit's raw-JSON storage (renamed in the tree; DivKit is not built here): column lookup.
package storage

import android.database.Cursor

class JsonStorage {
    companion object {
        @JvmStatic
        fun columnIndex(storage: JsonStorage, cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
    }
}
