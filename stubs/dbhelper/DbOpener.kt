// Stand-in for DivKit storage's database opener (renamed in the tree): its open state and handles on databases.
package dbhelper

import android.database.sqlite.SQLiteDatabase
import dbstate.DatabaseState
import storage.DbHandle

class DbOpener(val state: DatabaseState) {
    fun wrap(database: SQLiteDatabase): DbHandle = DbHandle(database)
}
