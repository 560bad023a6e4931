/*
 * Enum whose constants act as zero-argument factories, so each can be handed to lazy(): the first
 * two fetch a DAO from the shared MyDatabase.database, and DATABASE builds the Room database file
 * with the 1→2 and 2→3 migrations.
 */
package app.cache.room

import androidx.room.Room
import app.util4.CommonUtils
import com.melnelia.housecolor.cache.db.MyDatabase

internal enum class ColorDatabaseProvider : Function0<Any> {
    ATTRIBUTE_DAO,
    PROGRESS_DAO,
    DATABASE;

    override fun invoke(): Any {
        // Dispatch is by ordinal, so reordering the constants changes which object each one
        // returns.
        return when (ordinal) {
            0 -> MyDatabase.database.attributeDao()
            1 -> MyDatabase.database.progressDao()
            else -> {
                Room.databaseBuilder(
                    CommonUtils.appContext,
                    MyDatabase::class.java,
                    "ColorDatabase.db"
                )
                    .addMigrations(MyDatabase.MIGRATION_1_2)
                    .addMigrations(MyDatabase.MIGRATION_2_3)
                    .build()
            }
        }
    }
}
