/*
 * Room open-helper delegate for version 3 of the color database: it creates the two progress
 * tables, drops them on a destructive rebuild, runs the registered callbacks when the database
 * opens and checks the tables on disk against the expected schema. createAllTables also writes the
 * identity hash into room_master_table, which Room compares on later opens, and onValidateSchema
 * accepts or rejects the on-disk tables after creation or migration. The held MyDatabase_Impl
 * supplies the callback list and is attached in onOpen.
 */
package app.cache.room

import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melnelia.housecolor.cache.db.MyDatabase_Impl

/**
 * The 3 passed to Delegate is the schema version this helper creates and validates.
 */
internal class ColorDatabaseOpenHelper(
    private val database: MyDatabase_Impl
) : Delegate(3) {

    /**
     * Both tables use paintId as primary key, so each paint has at most one row in each, and flags
     * such as finished are stored as INTEGER NOT NULL columns.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `ColorProgressEntity` (" +
                "`paintId` TEXT NOT NULL, " +
                "`lastModified` INTEGER NOT NULL, " +
                "`finished` INTEGER NOT NULL, " +
                "`colorJson` TEXT NOT NULL, " +
                "PRIMARY KEY(`paintId`))"
        )
        db.execSQL(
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
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)"
        )
        // The row with the fixed id 42 holds the identity hash, and INSERT OR REPLACE keeps a
        // single such row even if creation runs again.
        db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4cec380c823ef98b83db45f1e0a08ec')"
        )
    }

    /**
     * Only the two entity tables are dropped; room_master_table stays and is rewritten by the next
     * createAllTables.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ColorProgressEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ColorAttributeEntity`")
        val callbacks = database.callbacks
        if (callbacks != null) {
            callbacks.forEach {
                // the callbacks do nothing on this event
            }
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = database.callbacks
        if (callbacks != null) {
            callbacks.forEach {
                // the callbacks do nothing on this event
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // attach runs before the callbacks, so anything a callback does through the database
        // object sees the opened connection.
        database.attach(db)
        val callbacks = database.callbacks
        if (callbacks != null) {
            callbacks.forEach {
                it.onOpen(db)
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Removes any full-text-search sync triggers left in place after a migration.
        dropFtsSyncTriggers(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // The expected columns mirror createAllTables: each is NOT NULL with no default value,
        // paintId has primary-key position 1 and every other column 0. The capacities 4 and 16
        // match the two tables' column counts.
        val hashMap = HashMap<String, TableInfo.Column>(4).apply {
            put("paintId", Column("paintId", "TEXT", true, 1, null, 1))
            put("lastModified", Column("lastModified", "INTEGER", true, 0, null, 1))
            put("finished", Column("finished", "INTEGER", true, 0, null, 1))
            put("colorJson", Column("colorJson", "TEXT", true, 0, null, 1))
        }
        // The two empty sets are the expected foreign keys and indices, so this table is expected
        // to have neither.
        val tableInfo = TableInfo("ColorProgressEntity", hashMap, HashSet(0), HashSet(0))
        val found = TableInfo.read(db, "ColorProgressEntity")
        // The first mismatching table ends validation; the message shows the expected and the
        // found description side by side, so a missing column or changed type is visible in one
        // place.
        if (!tableInfo.equals(found)) {
            return ValidationResult(
                false,
                "ColorProgressEntity(com.melnelia.housecolor.cache.db.entity.ColorProgressEntity).\n Expected:\n$tableInfo\n Found:\n$found"
            )
        }
        val hashMap2 = HashMap<String, TableInfo.Column>(16).apply {
            put("paintId", Column("paintId", "TEXT", true, 1, null, 1))
            put(
                "lastModified",
                Column("lastModified", "INTEGER", true, 0, null, 1)
            )
            put(
                "totalDuration",
                Column("totalDuration", "INTEGER", true, 0, null, 1)
            )
            put("progress", Column("progress", "INTEGER", true, 0, null, 1))
            put("finished", Column("finished", "INTEGER", true, 0, null, 1))
            put("rewardAd", Column("rewardAd", "INTEGER", true, 0, null, 1))
            put(
                "receivedGift",
                Column("receivedGift", "INTEGER", true, 0, null, 1)
            )
            put("waterMark", Column("waterMark", "INTEGER", true, 0, null, 1))
            put("hadPlay", Column("hadPlay", "INTEGER", true, 0, null, 1))
            put(
                "strengthenAdProgress",
                Column("strengthenAdProgress", "INTEGER", true, 0, null, 1)
            )
            put(
                "strengthenAdShowed",
                Column("strengthenAdShowed", "INTEGER", true, 0, null, 1)
            )
            put("other", Column("other", "TEXT", true, 0, null, 1))
            put("unlock", Column("unlock", "INTEGER", true, 0, null, 1))
            put("repair", Column("repair", "INTEGER", true, 0, null, 1))
            put("hdVideo", Column("hdVideo", "INTEGER", true, 0, null, 1))
            put(
                "colorTotal",
                Column("colorTotal", "INTEGER", true, 0, null, 1)
            )
        }
        val tableInfo2 =
            TableInfo("ColorAttributeEntity", hashMap2, HashSet(0), HashSet(0))
        val found2 = TableInfo.read(db, "ColorAttributeEntity")
        // Reaching this point means ColorProgressEntity matched, so success needs both tables to
        // match.
        return if (tableInfo2.equals(found2)) {
            ValidationResult(true, null)
        } else ValidationResult(
            false,
            "ColorAttributeEntity(com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity).\n Expected:\n$tableInfo2\n Found:\n$found2"
        )
    }
}
