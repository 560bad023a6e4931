/*
 * A Room schema migration between two given versions whose column additions to
 * ColorAttributeEntity depend on the variant it was built with.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ColorAttributeMigration(
    startVersion: Int,
    endVersion: Int,
    private val variant: Int
    ) : Migration(startVersion = startVersion, endVersion = endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (variant) {
            // Variant 0 adds three integer columns; every other variant value falls to the else
            // branch.
            0 -> {
                // SQLite needs a non-null default to add a NOT NULL column to a table that may
                // already hold rows.
                database.execSQL("ALTER TABLE ColorAttributeEntity ADD COLUMN unlock INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ColorAttributeEntity ADD COLUMN repair INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ColorAttributeEntity ADD COLUMN colorTotal INTEGER NOT NULL DEFAULT 0")
            }
            else -> {
                database.execSQL("ALTER TABLE ColorAttributeEntity ADD COLUMN hdVideo INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
