/*
 * Callable that Room runs for ColorProgressDao queries, with the kind chosen at construction. Kind
 * 0 turns each cursor row into a ColorProgressEntity and returns the list. Any other kind returns
 * the int in the first column of the first row, or 0 when there is no row. Both paths close the
 * cursor and release the query in finally, so each instance serves one call.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ColorQueryCallable implements Callable {
    public final int kind;
    public final ColorProgressDao dao;
    public final RoomSQLiteQuery query;

    public ColorQueryCallable(ColorProgressDao dao, RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // Queries without copying the cursor and without a cancellation signal at this
                // level.
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Columns are resolved by name once, so a missing column throws before any row
                    // is read.
                    int paintIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paintId");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int colorJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorJson");
                    // Sizing the list to the row count avoids regrowth while rows are added.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String paintId = cursor.getString(paintIdIndex);
                        long lastModified = cursor.getLong(lastModifiedIndex);
                        boolean finished = true;
                        // Only 0 reads as unfinished; any other stored integer counts as finished.
                        if (cursor.getInt(finishedIndex) == 0) {
                            finished = false;
                        }
                        arrayList.add(new ColorProgressEntity(paintId, lastModified, finished, cursor.getString(colorJsonIndex)));
                    }
                    return arrayList;
                } finally {
                    // Runs whether mapping succeeds or throws, and returns the query to Room's
                    // shared pool.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            default:
                RoomDatabase roomDatabase2 = this.dao.database;
                RoomSQLiteQuery roomSQLiteQuery2 = this.query;
                Cursor countCursor = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
                try {
                    // count(*) yields one row, so the 0 fallback applies only to an empty cursor.
                    if (countCursor.moveToFirst()) {
                        return Integer.valueOf(countCursor.getInt(0));
                    }
                    return 0;
                } finally {
                    countCursor.close();
                    roomSQLiteQuery2.release();
                }
        }
    }
}
