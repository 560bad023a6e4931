/*
 * Keeps an in-memory map of color attributes keyed by paint id in front of the Room DAOs. Reads
 * and creations go to the map, and each cached change is written to the database by a coroutine on
 * a one-at-a-time IO scope. The map is guarded by synchronizing on itself, reloadAttributeCache
 * fills it from the table, and the paging queries go straight to the progress DAO.
 */
package app.cache.room

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.ColorDao
import app.db.ColorProgressDao
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.model.MyGalleryData
import app.db.ColorDaoCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object ColorRepository {

    private val progressDao by lazy(ColorDatabaseProvider.PROGRESS_DAO)
    private val attributeDao by lazy(ColorDatabaseProvider.ATTRIBUTE_DAO)
    /**
     * limitedParallelism(1) keeps any two writes launched here from running at the same time.
     */
    val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    // paint id - attribute
    private val attributeCache = LinkedHashMap<String, ColorAttributeEntity>()

    /**
     * Loads only while the map is empty, so a filled map is never refreshed from the database; the
     * emptiness check sits outside the lock, so two concurrent callers can both run the query.
     */
    suspend fun reloadAttributeCache() {
        if (attributeCache.isNotEmpty()) return
        val dao = attributeDao as ColorDao
        val query = RoomSQLiteQuery.acquire("select * from ColorAttributeEntity", 0)
        val signal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val result = CoroutinesRoom.execute(dao.database, false, signal, ColorDaoCallable(4, dao, query)) as List<ColorAttributeEntity>
        synchronized(attributeCache) {
            attributeCache.clear()
            result.forEach {
                attributeCache[it.paintId] = it
            }
        }
    }

    /**
     * The attribute write is launched and not awaited, so the progress-DAO call below can run
     * before the attribute row is saved.
     */
    suspend fun resetAttributeProgress(entity: ColorAttributeEntity) {
        entity.clearProgress()
        cacheAttribute(entity)
        val dao = getProgressDao()
        CoroutinesRoom.execute(dao.database, true, ColorDaoCallable(6, dao, entity.paintId))
    }

    fun cacheAttribute(entity: ColorAttributeEntity) {
        synchronized(attributeCache) {
            attributeCache[entity.paintId] = entity
        }
        // The caller returns at once; the database row catches up with the map only when this
        // coroutine runs.
        scope.launch {
            val dao = attributeDao as ColorDao
            CoroutinesRoom.execute(dao.database, true, ColorDaoCallable(3, dao, arrayOf(entity)))
        }
    }

    /**
     * A new entity is stored only in the map and reaches the database when it is later passed to
     * cacheAttribute. Repeated calls for one id return the same instance.
     */
    fun getOrCreateAttribute(id: String): ColorAttributeEntity {
        synchronized(attributeCache) {
            val cached = attributeCache[id]
            val entity = cached ?: ColorAttributeEntity(paintId = id)
                .also { it.createRandomsAd() }
            attributeCache[id] = entity
            return entity
        }
    }

    suspend fun loadFinishedPage(pageIndex: Int, pageSize: Int) : List<MyGalleryData> {
        // Passes true as the third queryPage argument, where loadUnfinishedPage passes false.
        val list = getProgressDao().queryPage(pageIndex, pageSize, true)
        return MyGalleryData.fromProgressList(list)
    }

    suspend fun loadUnfinishedPage(pageIndex: Int, pageSize: Int) : List<MyGalleryData> {
        val list = getProgressDao().queryPage(pageIndex, pageSize, false)
        return MyGalleryData.fromProgressList(list)
    }

    /**
     * The first call runs the lazy lookup through ColorDatabaseProvider.PROGRESS_DAO.
     */
    fun getProgressDao() = progressDao as ColorProgressDao
}
