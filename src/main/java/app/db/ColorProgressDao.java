/*
 * Runs Room queries on ColorProgressEntity from coroutines. Each query method binds its parameters
 * and hands the query to ColorQueryCallable: kind 0 maps rows to a list and kind 1 reads a count.
 * CoroutinesRoom.execute runs that callable, and the result reaches the caller through the
 * continuation. The DAO also keeps an insert adapter of kind 2 and a delete-by-paintId statement
 * for the same table.
 */
package app.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.melnelia.housecolor.cache.db.MyDatabase;
import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ColorProgressDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter progressInsertAdapter;
    public final PaintDeleteStatement deleteStatement;

    public ColorProgressDao(MyDatabase database) {
        this.database = database;
        this.progressInsertAdapter = new EntityInsertAdapter(database, 2);
        // Kind 1 makes PaintDeleteStatement produce the ColorProgressEntity delete SQL.
        this.deleteStatement = new PaintDeleteStatement(database, 1);
    }

    public final Object queryPage(int limit, int offset, boolean finished, Continuation<? super List<ColorProgressEntity>> continuation) {
        // The finished column holds 0 or 1, matching the getInt check in ColorQueryCallable.
        int intFinished = finished ? 1 : 0;
        // Bind order follows the placeholders: limit 20 with offset 40 returns rows 41 to 60,
        // newest lastModified first.
        RoomSQLiteQuery forQuery = RoomSQLiteQuery.acquire("select * from ColorProgressEntity where finished =? order by lastModified desc limit ? offset ?", 3);
        forQuery.bindLong(1, (long) intFinished);
        forQuery.bindLong(2, (long) limit);
        forQuery.bindLong(3, (long) offset);
        CancellationSignal signal = new CancellationSignal();
        // Runs outside a transaction, and the signal lets Room cancel the query when the coroutine
        // is cancelled.
        return CoroutinesRoom.execute(this.database, false, signal, new ColorQueryCallable(this, forQuery, 0), continuation);
    }

    /** Counts the entries with the given finished flag; the tab titles show these counts. */
    public final Object countColorProgressByFinished(boolean finished, Continuation<? super Integer> continuation) {
        RoomSQLiteQuery forQuery = RoomSQLiteQuery.acquire("select count(*) from ColorProgressEntity where finished = ?", 1);
        forQuery.bindLong(1, finished ? 1L : 0L);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new ColorQueryCallable(this, forQuery, 1), continuation);
    }
}
