/*
 * Saves one drawing's progress in two steps. It updates and caches the detail's attribute, whose
 * database write is launched in the background, then builds a progress row holding the serialized
 * color bean and writes it in a transaction, suspending until that second write finishes.
 */
package app.cache.room

import androidx.room.CoroutinesRoom
import com.melnelia.housecolor.cache.db.entity.ColorProgressEntity
import com.melnelia.housecolor.model.ColorDetail
import app.db.ColorDaoCallable

internal class SaveProgressCoroutine(
    private val detail: ColorDetail,
    private val progress: Int,
) {

    suspend operator fun invoke() {
        // save attribute
        val attribute = detail.colorAttribute
        attribute.updateProgress(progress)
        ColorRepository.cacheAttribute(detail.colorAttribute)

        // save colorProgressJson
        val json = ColorProgressEntity(
            paintId = detail.colorBean.paintId,
            lastModified = System.currentTimeMillis(),
            finished = progress >= 100
        )
        json.colorBeanToJson(detail.colorBean)
        val dao = ColorRepository.getProgressDao()
        CoroutinesRoom.execute(dao.database, true, ColorDaoCallable(5, dao, arrayOf(json)))
    }
}
