package app.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melnelia.housecolor.cache.db.MyDatabase;
import com.moloco.sdk.internal.db.e;

import on.c_2;

public final class ColorProgressDao {
    public final RoomDatabase database;
    public final e progressInsertAdapter;
    public final PaintDeleteStatement deleteStatement;

    public ColorProgressDao(MyDatabase database) {
        this.database = database;
        this.progressInsertAdapter = new e(database, 2);
        this.deleteStatement = new PaintDeleteStatement(database, 1);
    }

    /**
     * Returns one page of entries with the given finished flag, newest lastModified first.
     * Example: limit 20 and offset 40 give rows 41 to 60 in that order.
     */
    public final Object queryPage(int limit, int offset, boolean finished, c_2 continuation) {
        // The boolean is bound as 1 or 0, matching how the callable reads it back.
        int intFinished = finished ? 1 : 0;
        // The 3 matches the three placeholders. Bind positions 1 to 3 follow their order:
        // finished, limit, offset.
        RoomSQLiteQuery forQuery = RoomSQLiteQuery.c(3, "select * from ColorProgressEntity where finished =? order by lastModified desc limit ? offset ?");
        forQuery.k(1, (long) intFinished);
        forQuery.k(2, (long) limit);
        forQuery.k(3, (long) offset);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.a(this.database, signal, new ColorQueryCallable(this, forQuery, 0), continuation);
    }
}
