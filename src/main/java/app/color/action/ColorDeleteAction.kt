/*
 * Deletes a paint's cached capture and progress files, then resets its stored attribute progress,
 * closes the detail screen and posts a ColorDeletedEvent to the default EventBus, strictly in that
 * order.
 */
package app.color.action

import app.cache.room.ColorRepository
import app.color3.ColorFileCache
import app.thread.FileUtils
import app.color.state.DismissEvent
import com.melnelia.housecolor.event.ColorDeletedEvent
import org.greenrobot.eventbus.EventBus

class ColorDeleteAction(private val viewModel: ColorDetailViewModel) {
    suspend operator fun invoke() {
        FileUtils.deletePath(ColorFileCache.moveCapture(viewModel.colorDetail.paintId), true)
        FileUtils.deletePath(ColorFileCache.moveProgress(viewModel.colorDetail.paintId), true)
        ColorRepository.resetAttributeProgress(viewModel.colorDetail.colorAttribute)
        // Dismissal is emitted before the bus post, so subscribers are notified only after the
        // screen has been told to close.
        viewModel.emitUiState(DismissEvent)
        EventBus.getDefault().post(ColorDeletedEvent(viewModel.colorDetail))
    }
}
