/*
 * Holds the app's Room database and an EntityInsertAdapter built with kind 1 over that database.
 */
package app.db;

import androidx.room.RoomDatabase;

import com.melnelia.housecolor.cache.db.MyDatabase;


public final class ColorDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public ColorDao(MyDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 1);
        new PaintDeleteStatement(database, 0);
    }
}
