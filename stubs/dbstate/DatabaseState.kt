// Stand-in for DivKit storage's open-database bookkeeping (renamed in the tree).
package dbstate

import android.database.sqlite.SQLiteOpenHelper

class DatabaseState(val helper: SQLiteOpenHelper) {
    var database: Any? = null
    var openCount = 0
    val threads: MutableSet<Thread> = LinkedHashSet()
}
