// Stand-in for an SDK database manager (renamed by the decompiler): its helper and who opened it.
package app.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseManager(val helper: SQLiteOpenHelper) {
    var database: SQLiteDatabase? = null
    var openCount = 0
    val threads: MutableSet<Thread> = HashSet()
}
