/*
 * Decides how to show a paint file. An uncached file downloads for VIP users and fails otherwise.
 * A cached file loads from the cache, then totals are recounted on success or the state fails.
 */
package app.color.ui

import app.color.action.ColorDetailViewModel
import app.color3.ColorFileCache
import app.viewmodel.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun watermarkLoadCoroutine(filePath: String, owner: ColorDetailViewModel, isVip: Boolean, token: String) {
    val cached = ColorFileCache.isCached(filePath)
    if (!cached) {
        if (isVip) {
            owner.updateWith(UiStateUpdater.loadingAction)
            owner.downloadPaint(filePath, token)
        } else {
            owner.updateWith(UiStateUpdater.errorRetryAction)
            owner.uiState = LoadState.Failed
        }
        return
    }
    var success = false
    // Loads on the IO dispatcher. A null colorDetail skips the load and leaves success false,
    // avoiding the non-null assertion inside loadColorCoroutine.
    if (owner.colorDetail != null) success = withContext(Dispatchers.IO) { loadColorCoroutine(filePath, owner) }
    if (success) owner.ensureColorTotal() else {
        owner.updateWith(UiStateUpdater.failedAction)
        owner.uiState = LoadState.Failed
    }
}
