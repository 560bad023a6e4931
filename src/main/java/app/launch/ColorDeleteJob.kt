/*
 * Clears one color's cached directory for its paint id and resets its stored attribute progress.
 * After that it posts ColorDeletedEvent on the default EventBus, so subscribers hear of the
 * deletion only once the cleanup is done.
 */
package app.launch

import com.melnelia.housecolor.event.ColorDeletedEvent
import com.melnelia.housecolor.model.ColorDetail
import app.cache.room.ColorRepository
import app.thread.FileUtils
import app.color3.ColorFileCache
import org.greenrobot.eventbus.EventBus

/**
 * 删除颜色缓存文件、重置属性并发送删除事件的作业。
 */
internal class ColorDeleteJob(
    private val detail: ColorDetail
) {
    suspend fun run() {
        val paintId = detail.paintId
        FileUtils.deletePath(ColorFileCache.cacheDirPath(paintId), true)
        val attribute = detail.colorAttribute
        ColorRepository.resetAttributeProgress(attribute)
        EventBus.getDefault().post(ColorDeletedEvent(detail))
    }
}
