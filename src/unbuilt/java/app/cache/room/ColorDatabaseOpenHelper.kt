package app.cache.room

import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.melnelia.housecolor.cache.db.MyDatabase_Impl

/**
 * The 3 given to Delegate is the schema version these tables describe.
 */
internal class ColorDatabaseOpenHelper(
    private val database: MyDatabase_Impl
) : Delegate(3) {

    /**
     * IF NOT EXISTS lets this run where some tables already exist without failing.
     */
    override fun createAllTables(db: FrameworkSQLiteDatabase) {
        db.J(
            "CREATE TABLE IF NOT EXISTS `ColorProgressEntity` (" +
                "`paintId` TEXT NOT NULL, " +
                "`lastModified` INTEGER NOT NULL, " +
                "`finished` INTEGER NOT NULL, " +
                "`colorJson` TEXT NOT NULL, " +
                "PRIMARY KEY(`paintId`))"
        )
        db.J(
            "CREATE TABLE IF NOT EXISTS `ColorAttributeEntity` (" +
                "`paintId` TEXT NOT NULL, " +
                "`lastModified` INTEGER NOT NULL, " +
                "`totalDuration` INTEGER NOT NULL, " +
                "`progress` INTEGER NOT NULL, " +
                "`finished` INTEGER NOT NULL, " +
                "`rewardAd` INTEGER NOT NULL, " +
                "`receivedGift` INTEGER NOT NULL, " +
                "`waterMark` INTEGER NOT NULL, " +
                "`hadPlay` INTEGER NOT NULL, " +
                "`strengthenAdProgress` INTEGER NOT NULL, " +
                "`strengthenAdShowed` INTEGER NOT NULL, " +
                "`other` TEXT NOT NULL, " +
                "`unlock` INTEGER NOT NULL, " +
                "`repair` INTEGER NOT NULL, " +
                "`hdVideo` INTEGER NOT NULL, " +
                "`colorTotal` INTEGER NOT NULL, " +
                "PRIMARY KEY(`paintId`))"
        )
        // Room keeps the schema identity hash in row 42 of room_master_table.
        db.J(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )
        // INSERT OR REPLACE keeps a single row with id 42 if this runs again.
        db.J(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4cec380c823ef98b83db45f1e0a08ec')"
        )
    }

    /**
     * Only the two entity tables are dropped; room_master_table is left in place.
     */
    override fun dropAllTables(db: FrameworkSQLiteDatabase) {
        db.J("DROP TABLE IF EXISTS `ColorProgressEntity`")
        db.J("DROP TABLE IF EXISTS `ColorAttributeEntity`")
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            callbacks.forEach {
                // the callbacks do nothing on this event
            }
        }
    }

    override fun onCreate(db: FrameworkSQLiteDatabase) {
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            callbacks.forEach {
                // the callbacks do nothing on this event
            }
        }
    }

    /**
     * The database reference and invalidation tracker are set first, so both are in place when the
     * callbacks are invoked.
     */
    override fun onOpen(db: FrameworkSQLiteDatabase) {
        database.mDatabase = db
        database.internalInitInvalidationTracker(db)
        val callbacks = database.mCallbacks
        if (callbacks != null) {
            callbacks.forEach {
                it.a(db)
            }
        }
    }

    override fun onPreMigrate(db: FrameworkSQLiteDatabase) {}

    override fun onPostMigrate(db: FrameworkSQLiteDatabase) {
        // Runs once migrations have finished.
        DBUtil.dropFtsSyncTriggers(db)
    }

    /**
     * Tables are checked in order; the first mismatch returns false with both descriptions, and
     * later tables are not checked.
     */
    override fun onValidateSchema(db: FrameworkSQLiteDatabase): ValidationResult {
        val hashMap = HashMap<String, TableInfo.Column>(4).apply {
            // The first argument is 1 only for paintId, matching PRIMARY KEY(`paintId`); every
            // other column has 0. The true matches NOT NULL on every column.
            put("paintId", Column(1, "paintId", "TEXT", null, true, 1))
            put("lastModified", Column(0, "lastModified", "INTEGER", null, true, 1))
            put("finished", Column(0, "finished", "INTEGER", null, true, 1))
            put("colorJson", Column(0, "colorJson", "TEXT", null, true, 1))
        }
        // The empty sets mean no foreign keys or indices are expected on this table.
        val tableInfo = TableInfo("ColorProgressEntity", hashMap, HashSet(0), HashSet(0))
        val found = TableInfo.read(db, "ColorProgressEntity")
        // The message shows the expected and found layouts side by side.
        if (!tableInfo.equals(found)) {
            return ValidationResult(
                false,
                "ColorProgressEntity(com.melnelia.housecolor.cache.db.entity.ColorProgressEntity).\n Expected:\n$tableInfo\n Found:\n$found"
            )
        }
        // Sixteen entries, one per column of the CREATE statement above; a column added there must
        // be added here too, or validation fails.
        val hashMap2 = HashMap<String, TableInfo.Column>(16).apply {
            put("paintId", Column(1, "paintId", "TEXT", null, true, 1))
            put(
                "lastModified",
                Column(0, "lastModified", "INTEGER", null, true, 1)
            )
            put(
                "totalDuration",
                Column(0, "totalDuration", "INTEGER", null, true, 1)
            )
            put("progress", Column(0, "progress", "INTEGER", null, true, 1))
            put("finished", Column(0, "finished", "INTEGER", null, true, 1))
            put("rewardAd", Column(0, "rewardAd", "INTEGER", null, true, 1))
            put(
                "receivedGift",
                Column(0, "receivedGift", "INTEGER", null, true, 1)
            )
            put("waterMark", Column(0, "waterMark", "INTEGER", null, true, 1))
            put("hadPlay", Column(0, "hadPlay", "INTEGER", null, true, 1))
            put(
                "strengthenAdProgress",
                Column(0, "strengthenAdProgress", "INTEGER", null, true, 1)
            )
            put(
                "strengthenAdShowed",
                Column(0, "strengthenAdShowed", "INTEGER", null, true, 1)
            )
            put("other", Column(0, "other", "TEXT", null, true, 1))
            put("unlock", Column(0, "unlock", "INTEGER", null, true, 1))
            put("repair", Column(0, "repair", "INTEGER", null, true, 1))
            put("hdVideo", Column(0, "hdVideo", "INTEGER", null, true, 1))
            put(
                "colorTotal",
                Column(0, "colorTotal", "INTEGER", null, true, 1)
            )
        }
        val tableInfo2 =
            TableInfo("ColorAttributeEntity", hashMap2, HashSet(0), HashSet(0))
        val found2 = TableInfo.read(db, "ColorAttributeEntity")
        // Reached only when the progress table matched, so success needs both tables to match.
        return if (tableInfo2.equals(found2)) {
            ValidationResult(true, null)
        } else ValidationResult(
            false,
            "ColorAttributeEntity(com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity).\n Expected:\n$tableInfo2\n Found:\n$found2"
        )
    }
}
