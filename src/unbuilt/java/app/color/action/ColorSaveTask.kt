/*
 * Routes a colour load by cache state: an uncached colour is fetched and collected when
 * saveOnSuccess is set, otherwise marked failed. A cached file is opened, given the detail's
 * colour type, validated, and then either has its totals ensured or fails.
 */
package app.color.action

import app.color3.ColorFileCache
import app.viewmodel.LoadState
import go.v0_2
import kotlinx.coroutines.withContext
import coroutine.context.o_2

class ColorSaveTask(private val colorId: String, private val viewModel: ColorDetailViewModel, private val saveOnSuccess: Boolean, private val source: String) {
    suspend operator fun invoke() {
        if (!ColorFileCache.isCached(colorId)) {
            if (saveOnSuccess) {
                viewModel.updateWith(UiStateReducer.loadingReducer)
                viewModel.loadAndCollect(colorId, source)
            } else {
                viewModel.updateWith(UiStateReducer.errorReducer3)
                viewModel.uiState = LoadState.Failed
            }
        } else {
            // The file lookup runs on v0_2.d and the validation on o_2.a; only the boolean result
            // comes back here.
            val valid = withContext(v0_2.d) {
                var isValid = false
                val colorFile = ColorFileCache.findColorFile(colorId)
                // A cached file that cannot be opened counts as invalid
                if (colorFile != null) {
                    // The colour type is applied before validation, so the check sees the detail's
                    // type.
                    colorFile.applyColorType(viewModel.colorDetail.colorBean.colorType)
                    withContext(o_2.a) { isValid = ColorValidator.isValid(colorFile) }
                }
                isValid
            }
            if (valid) viewModel.ensureColorTotal() else {
                viewModel.updateWith(UiStateReducer.errorReducer2)
                viewModel.uiState = LoadState.Failed
            }
        }
    }
}
