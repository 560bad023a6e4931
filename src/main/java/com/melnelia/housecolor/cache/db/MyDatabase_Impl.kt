/*
 * Supplies what Room asks of a database implementation: the open helper for the file, an
 * invalidation tracker over both tables, table clearing, and the two DAOs.
 */
package com.melnelia.housecolor.cache.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.cache.room.ColorDatabaseOpenHelper
import app.db.ColorDao
import app.db.ColorProgressDao

/**
 * What Room's code generator would write for [MyDatabase]; the schema itself (tables, identity
 * hash, validation) is in [ColorDatabaseOpenHelper].
 */
class MyDatabase_Impl : MyDatabase() {
    /**
     * Each DAO is built on first request, and the same instance is returned afterwards.
     */
    private val attributeDao by lazy { ColorDao(this) }
    private val progressDao by lazy { ColorProgressDao(this) }

    /** The open helper reads the callbacks and sets the opened database through these two. */
    val callbacks: List<RoomDatabase.Callback>? get() = mCallbacks

    fun attach(db: SupportSQLiteDatabase) {
        mDatabase = db
        // The tracker is initialised on this connection so that later writes to the tables can be
        // observed.
        internalInitInvalidationTracker(db)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper runs creation, migration and validation through ColorDatabaseOpenHelper
        // and checks the identity hash stored in the file against this one.
        val callback = RoomOpenHelper(config, ColorDatabaseOpenHelper(this), "f4cec380c823ef98b83db45f1e0a08ec")
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "ColorProgressEntity", "ColorAttributeEntity")

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `ColorProgressEntity`")
            db.execSQL("DELETE FROM `ColorAttributeEntity`")
            super.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful was not reached, ending here rolls both deletes back
            // together.
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // The checkpoint first moves the write-ahead log into the main file; VACUUM then
            // shrinks the file, and it runs only outside a transaction because SQLite rejects it
            // inside one.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(ColorDao::class.java to emptyList(), ColorProgressDao::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = emptySet()

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = emptyList()

    override fun attributeDao(): ColorDao = attributeDao

    override fun progressDao(): ColorProgressDao = progressDao
}
