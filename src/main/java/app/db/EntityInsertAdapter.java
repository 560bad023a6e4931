/*
 * Room calls createQuery for the SQL and bind once for each entity. The kind set at construction
 * must match the entities later inserted, since bind casts each value to that kind's class. Kind 1
 * fills sixteen columns and every other kind four. Placeholders are numbered from 1 in the query's
 * column order.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity;
import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity;

/**
 * Insert-or-replace adapter for the two entities: kind 1 writes ColorAttributeEntity rows, any
 * other kind ColorProgressEntity rows. Booleans are stored as 1 or 0.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE means a row whose key already exists replaces the old row instead of
        // raising a constraint error.
        switch (this.kind) {
            case 1:
                return "INSERT OR REPLACE INTO `ColorAttributeEntity` (`paintId`,`lastModified`,`totalDuration`,`progress`,`finished`,`rewardAd`,`receivedGift`,`waterMark`,`hadPlay`,`strengthenAdProgress`,`strengthenAdShowed`,`other`,`unlock`,`repair`,`hdVideo`,`colorTotal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ColorProgressEntity` (`paintId`,`lastModified`,`finished`,`colorJson`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 1:
                ColorAttributeEntity attribute = (ColorAttributeEntity) value;
                // Each bind index must match the column's position in the query above. Swapping
                // two numeric ones writes the values into the wrong columns without any error.
                statement.bindString(1, attribute.getPaintId());
                statement.bindLong(2, attribute.getLastModified());
                statement.bindLong(3, attribute.getTotalDuration());
                statement.bindLong(4, attribute.getProgress());
                // ColorDaoCallable's read turns each of these back with a non-zero test, so a
                // stored 1 reads as true.
                statement.bindLong(5, attribute.getFinished() ? 1L : 0L);
                statement.bindLong(6, attribute.getRewardAd() ? 1L : 0L);
                statement.bindLong(7, attribute.getReceivedGift() ? 1L : 0L);
                statement.bindLong(8, attribute.getWaterMark() ? 1L : 0L);
                statement.bindLong(9, attribute.getHadPlay() ? 1L : 0L);
                statement.bindLong(10, attribute.getStrengthenAdProgress());
                statement.bindLong(11, attribute.getStrengthenAdShowed() ? 1L : 0L);
                statement.bindString(12, attribute.getOther());
                statement.bindLong(13, attribute.getUnlock() ? 1L : 0L);
                statement.bindLong(14, attribute.getRepair() ? 1L : 0L);
                statement.bindLong(15, attribute.getHdVideo() ? 1L : 0L);
                statement.bindLong(16, attribute.getColorTotal());
                return;
            default:
                // Progress rows carry only the id, the time, the finished flag and the colour JSON
                // string.
                ColorProgressEntity progress = (ColorProgressEntity) value;
                statement.bindString(1, progress.getPaintId());
                statement.bindLong(2, progress.getLastModified());
                statement.bindLong(3, progress.getFinished() ? 1L : 0L);
                statement.bindString(4, progress.getColorJson());
        }
    }
}
