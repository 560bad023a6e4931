/*
 * Deletes a color's capture and progress files for its paint id and resets its attribute progress.
 * The color is then handed to ColorNavigator.openColor together with its source data.
 * ColorDeletedEvent is posted last, after both the cleanup and the navigation call.
 */
package app.launch

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.event.ColorDeletedEvent
import com.melnelia.housecolor.model.ColorDetail
import app.cache.room.ColorRepository
import app.thread.FileUtils
import app.color3.ColorFileCache
import org.greenrobot.eventbus.EventBus

/**
 * 删除颜色相关缓存文件并重置属性，随后交由 ColorNavigator 处理并发送删除事件的作业。
 */
internal class ColorDeleteWithSourceJob(
    private val detail: ColorDetail,
    private val source: ColorSourceData
) {
    suspend fun run() {
        val paintId = detail.paintId
        FileUtils.deletePath(ColorFileCache.moveCapture(paintId), true)
        FileUtils.deletePath(ColorFileCache.moveProgress(paintId), true)
        val attribute = detail.colorAttribute
        ColorRepository.resetAttributeProgress(attribute)
        ColorNavigator.openColor(detail, source)
        EventBus.getDefault().post(ColorDeletedEvent(detail))
    }
}
