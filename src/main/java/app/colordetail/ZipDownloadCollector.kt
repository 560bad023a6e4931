/*
 * Handles two kinds of emitted value and ignores all others. On success it records the loading end
 * time and runs the cache check on the IO dispatcher. It loads the picture only when the check
 * returns exactly true; any other result, null included, fails with an unzip cause.
 */
package app.colordetail

import app.download.Failed
import app.download.Success
import app.util5.AppUtils
import app.viewmodel.LoadState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the download of a picture's zip: once it is complete the zip is unzipped and the picture
 * loaded; a failed download or unzip fails the load.
 */
class ZipDownloadCollector(private val viewModel: ColorFillViewModel, private val paintId: String) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (value) {
            is Success -> {
                AppUtils.loadingEnd = System.currentTimeMillis()
                val unzipped = withContext(Dispatchers.IO) {
                    // suspendCoroutineUninterceptedOrReturn hands the current continuation to the
                    // check, which may return its result at once or suspend and resume later.
                    suspendCoroutineUninterceptedOrReturn<Any?> { CacheValidityCheck(paintId, null).invoke(this, it) }
                }
                if (unzipped == true) {
                    viewModel.loadColorData(paintId, viewModel.colorDetail.colorBean.zipUrl ?: "")
                } else {
                    fail("unzip error")
                }
            }
            is Failed -> fail("download error")
        }
    }

    private fun fail(cause: String) {
        viewModel.updateWith(ColorEvent.TextureError)
        ColorFillViewModel.reportPictureFailure(viewModel.colorDetail, cause)
        viewModel.uiState = LoadState.Failed
    }
}
