/*
 * Runs one database operation chosen by kind and casts dao and arg to what that kind needs, so
 * callers must pair them. Kinds 3 and 4 need a ColorDao; 5 and every other value need a
 * ColorProgressDao. The writes take an entity array, the read a RoomSQLiteQuery and the delete a
 * paintId string. Any kind other than 3, 4 or 5 reaches the delete, not only 6. A wrong pairing
 * throws ClassCastException. Writes return Unit, and the read returns a list of entities.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The DAO bodies the repository runs through CoroutinesRoom, numbered as the callers number them:
 * 3 inserts attributes, 4 reads every attribute row of the given query, 5 inserts progress rows,
 * 6 deletes the progress row of a paintId.
 */
public final class ColorDaoCallable implements Callable<Object> {
    /**
     * Final fields set once in the constructor; call() only reads them.
     */
    public final int kind;
    public final Object dao;
    public final Object arg;

    public ColorDaoCallable(int kind, Object dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 3: {
                ColorDao colorDao = (ColorDao) this.dao;
                // If insert throws, the finally ends the transaction without the success mark, so
                // the whole batch is rolled back.
                colorDao.database.beginTransaction();
                try {
                    // Every element of the array is bound and inserted by the DAO's adapter inside
                    // this one transaction.
                    colorDao.insertAdapter.insert((Object[]) this.arg);
                    colorDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    colorDao.database.endTransaction();
                }
            }
            case 4: {
                ColorDao colorDao = (ColorDao) this.dao;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.arg;
                Cursor cursor = DBUtil.query(colorDao.database, query, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws before any row is read.
                    int paintId = CursorUtil.getColumnIndexOrThrow(cursor, "paintId");
                    int lastModified = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int totalDuration = CursorUtil.getColumnIndexOrThrow(cursor, "totalDuration");
                    int progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int finished = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int rewardAd = CursorUtil.getColumnIndexOrThrow(cursor, "rewardAd");
                    int receivedGift = CursorUtil.getColumnIndexOrThrow(cursor, "receivedGift");
                    int waterMark = CursorUtil.getColumnIndexOrThrow(cursor, "waterMark");
                    int hadPlay = CursorUtil.getColumnIndexOrThrow(cursor, "hadPlay");
                    int strengthenAdProgress = CursorUtil.getColumnIndexOrThrow(cursor, "strengthenAdProgress");
                    int strengthenAdShowed = CursorUtil.getColumnIndexOrThrow(cursor, "strengthenAdShowed");
                    int other = CursorUtil.getColumnIndexOrThrow(cursor, "other");
                    int unlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
                    int repair = CursorUtil.getColumnIndexOrThrow(cursor, "repair");
                    int hdVideo = CursorUtil.getColumnIndexOrThrow(cursor, "hdVideo");
                    int colorTotal = CursorUtil.getColumnIndexOrThrow(cursor, "colorTotal");
                    // Sized to the row count; an empty result gives an empty list, never null.
                    ArrayList<ColorAttributeEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Integer columns become booleans by testing for non-zero, so any non-zero
                        // value reads as true.
                        list.add(new ColorAttributeEntity(cursor.getString(paintId), cursor.getLong(lastModified),
                                cursor.getLong(totalDuration), cursor.getInt(progress), cursor.getInt(finished) != 0,
                                cursor.getInt(rewardAd) != 0, cursor.getInt(receivedGift) != 0,
                                cursor.getInt(waterMark) != 0, cursor.getInt(hadPlay) != 0,
                                cursor.getInt(strengthenAdProgress), cursor.getInt(strengthenAdShowed) != 0,
                                cursor.getString(other), cursor.getInt(unlock) != 0, cursor.getInt(repair) != 0,
                                cursor.getInt(hdVideo) != 0, cursor.getInt(colorTotal)));
                    }
                    return list;
                } finally {
                    // The cursor is closed and the query released even when reading throws, so the
                    // query must not be used again after this call.
                    cursor.close();
                    query.release();
                }
            }
            case 5: {
                ColorProgressDao progressDao = (ColorProgressDao) this.dao;
                progressDao.database.beginTransaction();
                try {
                    // Same transaction pattern as kind 3, using the progress adapter.
                    progressDao.progressInsertAdapter.insert((Object[]) this.arg);
                    progressDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    progressDao.database.endTransaction();
                }
            }
            default: {
                ColorProgressDao progressDao = (ColorProgressDao) this.dao;
                // The shared delete statement is released in the outer finally, after the
                // transaction has ended, even when the delete throws.
                SupportSQLiteStatement statement = progressDao.deleteStatement.acquire();
                // Binds the paintId to the first placeholder; arg must be a String.
                statement.bindString(1, (String) this.arg);
                try {
                    progressDao.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        progressDao.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        progressDao.database.endTransaction();
                    }
                } finally {
                    progressDao.deleteStatement.release(statement);
                }
            }
        }
    }
}
