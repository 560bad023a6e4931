// Stand-in for DivKit storage's database handle (renamed in the tree).
package storage

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class DbHandle(val database: SQLiteDatabase) {
    fun execute(sql: String) = database.execSQL(sql)

    fun query(sql: String, args: Array<String>): Cursor = database.rawQuery(sql, args)

    fun close() = database.close()
}
