// Stand-in for DivKit storage's database handle (not served).
package database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHandle {
    public final SQLiteDatabase sqliteDatabase;

    public DatabaseHandle(SQLiteDatabase sqliteDatabase) {
        this.sqliteDatabase = sqliteDatabase;
    }
}
