/*
 * Builds a ColorDetailViewModel over a stored attribute whose watermark is forced on, then reads
 * waterMark from its CompleteUiState after each intent.
 */
package app.color.action

import app.cache.room.ColorRepository
import app.color.state.InitIntent
import app.color.state.RemoveWatermarkIntent
import app.ui3.CompleteUiState
import billing.AppConfig
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.model.LibraryData
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The finished picture carries the watermark until it is removed (and the removal is kept); premium users never see it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WatermarkRuleTest {
    @After
    fun unpaid() {
        AppConfig.isSubscribed = false
    }

    private fun finishedPage(paintId: String): ColorDetailViewModel {
        val attribute = ColorRepository.getOrCreateAttribute(paintId).apply { waterMark = true }
        val viewModel = ColorDetailViewModel(LibraryData(paintId, ColorBean(paintId = paintId), attribute), ColorSourceData("test"))
        // InitIntent produces the complete state that the waterMark reader below casts to.
        viewModel.handleIntent(InitIntent)
        return viewModel
    }

    /**
     * Throws ClassCastException if the state is anything other than CompleteUiState.
     */
    private val ColorDetailViewModel.waterMark get() = (uiStateFlow.value as CompleteUiState).waterMark

    @Test
    fun watermarkShowsUntilRemoved() {
        val viewModel = finishedPage("wm-free")
        assertTrue(viewModel.waterMark)
        viewModel.handleIntent(RemoveWatermarkIntent)
        assertFalse(viewModel.waterMark)
        // The removal reaches the stored attribute too, not just the screen state.
        assertFalse(ColorRepository.getOrCreateAttribute("wm-free").waterMark)
    }

    @Test
    fun premiumNeverShowsTheWatermark() {
        AppConfig.isSubscribed = true
        // The stored attribute still has waterMark set, so the subscription alone hides it.
        assertFalse(finishedPage("wm-premium").waterMark)
    }
}
