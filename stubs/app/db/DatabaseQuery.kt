// Stand-in for an SDK database query (renamed by the decompiler) run on its manager's database.
package app.db

import android.database.sqlite.SQLiteDatabase

abstract class DatabaseQuery(val manager: DatabaseManager) {
    abstract fun run(database: SQLiteDatabase): Any?
}
