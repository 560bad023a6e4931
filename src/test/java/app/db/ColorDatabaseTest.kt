/*
 * Opens `ColorDatabase.db` through `ColorDatabaseProvider`, as the app does, after pointing
 * `CommonUtils.appContext` at the Robolectric context. One test builds a version-1 file by hand
 * with raw SQLite, opens it through Room, and checks that the rows survive up to version 3. The
 * other inserts progress rows and checks the paged query's filter, order and offsets.
 */
package app.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.cache.room.ColorDatabaseProvider
import app.util4.CommonUtils
import com.melnelia.housecolor.cache.db.MyDatabase
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ColorDatabase.db as the app opens it: migrations from version 1, and the gallery tabs' paged query. */
@RunWith(RobolectricTestRunner::class)
class ColorDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Set before any test runs, so the provider creates the database under this test's
        // context.
        CommonUtils.appContext = context
    }

    /**
     * The provider returns the app's database type, and the tests need the `MyDatabase` DAOs.
     */
    private fun open() = ColorDatabaseProvider.DATABASE() as MyDatabase

    @Test
    fun version1IsMigratedTo3KeepingRows() {
        // Creates the databases folder first, because `openOrCreateDatabase` does not create
        // parent directories.
        val file = context.getDatabasePath("ColorDatabase.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE ColorProgressEntity (paintId TEXT NOT NULL, lastModified INTEGER NOT NULL, finished INTEGER NOT NULL, colorJson TEXT NOT NULL, PRIMARY KEY(paintId))")
            db.execSQL("CREATE TABLE ColorAttributeEntity (paintId TEXT NOT NULL, lastModified INTEGER NOT NULL, totalDuration INTEGER NOT NULL, progress INTEGER NOT NULL, finished INTEGER NOT NULL, rewardAd INTEGER NOT NULL, receivedGift INTEGER NOT NULL, waterMark INTEGER NOT NULL, hadPlay INTEGER NOT NULL, strengthenAdProgress INTEGER NOT NULL, strengthenAdShowed INTEGER NOT NULL, other TEXT NOT NULL, PRIMARY KEY(paintId))")
            // Integer columns 0 and 1 show up after the migration as false and true in the entity,
            // in column order.
            db.execSQL("INSERT INTO ColorAttributeEntity VALUES ('p1', 5, 60, 42, 0, 1, 0, 1, 0, 77, 0, 'x')")
            db.execSQL("INSERT INTO ColorProgressEntity VALUES ('p1', 5, 0, '{}')")
            // Version 1 makes Room run the migrations from there when `open` comes next.
            db.version = 1
        }
        val database = open()
        // The callable is run on the IO dispatcher and its untyped result is cast to the entity
        // list.
        val rows = runBlocking(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            ColorDaoCallable(4, database.attributeDao(), RoomSQLiteQuery.acquire("select * from ColorAttributeEntity", 0)).call() as List<ColorAttributeEntity>
        }
        // Every column of the version-1 row must survive, including `strengthenAdProgress` 77 and
        // `other` "x".
        assertEquals(listOf(ColorAttributeEntity("p1", 5, 60, 42, false, true, false, true, false, 77, false, "x")), rows)
        // The file must end at schema version 3.
        assertEquals(3, database.openHelper.readableDatabase.version)
        // The unfinished progress row (finished 0) is also kept and shows up on the first
        // unfinished page.
        val page = runBlocking { database.progressDao().queryPage(30, 0, false) }
        assertEquals(listOf("p1"), page.map { it.paintId })
        database.close()
    }

    @Test
    fun pagesFilterByFinishedNewestFirst() {
        val database = open()
        val dao = database.progressDao()
        runBlocking {
            withContext(Dispatchers.IO) {
                // The rows go in through the insert adapter directly, on IO.
                dao.progressInsertAdapter.insert(arrayOf<Any>(
                    ColorProgressEntity("a", 1, false, "{}"), ColorProgressEntity("b", 4, false, "{}"),
                    ColorProgressEntity("c", 3, true, "{}"), ColorProgressEntity("d", 2, false, "{}"),
                    ColorProgressEntity("e", 5, false, "{}"),
                ))
            }
            // The unfinished rows sorted by `lastModified` descending are e(5), b(4), d(2), a(1).
            // Count 2 at offset 0 gives e and b.
            assertEquals(listOf("e", "b"), dao.queryPage(2, 0, false).map { it.paintId })
            // Offset 2 skips e and b, so the page is d and a.
            assertEquals(listOf("d", "a"), dao.queryPage(2, 2, false).map { it.paintId })
            // Offset 4 is past the four unfinished rows, so the page is empty.
            assertTrue(dao.queryPage(2, 4, false).isEmpty())
            // Only c is finished, and finished pages leave out the unfinished rows.
            assertEquals(listOf("c"), dao.queryPage(30, 0, true).map { it.paintId })
            // The count also filters by finished: a, b, d and e.
            assertEquals(4, dao.countColorProgressByFinished(false))
        }
        database.close()
    }
}
