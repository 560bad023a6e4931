/*
 * Declares the Room database over the attribute and progress tables with one DAO for each; the
 * companion holds the shared instance and the two single-step migrations.
 */
package com.melnelia.housecolor.cache.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.room.ColorDatabaseProvider
import app.db.ColorDao
import app.db.ColorProgressDao
import app.db.migration.ColorAttributeMigration
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity

/**
 * The Room database `ColorDatabase.db`, schema 3; [MyDatabase_Impl] is its implementation.
 */
@Database(entities = [ColorAttributeEntity::class, ColorProgressEntity::class], version = 3, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {

    abstract fun attributeDao(): ColorDao

    abstract fun progressDao(): ColorProgressDao

    companion object {
        /**
         * Built on first access and reused afterwards; the cast throws if the provider returns
         * some other database class.
         */
        val database: MyDatabase by lazy { ColorDatabaseProvider.DATABASE() as MyDatabase }

        // 1 -> 2 adds unlock, repair and colorTotal; 2 -> 3 adds hdVideo.
        val MIGRATION_1_2 = ColorAttributeMigration(1, 2, 0)
        val MIGRATION_2_3 = ColorAttributeMigration(2, 3, 1)
    }
}
