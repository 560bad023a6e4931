/*
 * Clears a color's local result: it deletes the cache directory, resets the stored progress, asks
 * the view model to reload, and then posts a deletion event on EventBus.
 */
package app.color.action

import app.color3.ColorFileCache
import app.cache.room.ColorRepository
import app.thread.FileUtils
import app.color.state.ColorDetailIntent
import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.melnelia.housecolor.event.ColorDeletedEvent
import org.greenrobot.eventbus.EventBus

suspend fun deleteColor(viewModel: ColorDetailViewModel) {
    val paintId = viewModel.colorDetail.paintId
    val cacheDir = ColorFileCache.cacheDirPath(paintId)
    FileUtils.deletePath(cacheDir, true)
    // 重置颜色进度
    val colorAttribute: ColorAttributeEntity = viewModel.colorDetail.colorAttribute
    ColorRepository.resetAttributeProgress(colorAttribute)
    // 通知VM更新状态，让屏幕重新渲染
    viewModel.handleIntent(ColorDetailIntent.RetryLoad)
    // Posted last, after the cache and progress have been cleared, so subscribers handle it once
    // the reset has been done.
    EventBus.getDefault().post(ColorDeletedEvent(viewModel.colorDetail))
}
