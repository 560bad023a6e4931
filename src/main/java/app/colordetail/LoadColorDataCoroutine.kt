package app.colordetail

import app.color3.ColorFileCache
import app.colorevents.LoadingChanged
import app.viewmodel.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the cached color data of [paintId] off the main thread, or downloads
 * the color pack when nothing is cached yet.
 */
internal suspend fun ColorViewModel.loadColorData(
    paintId: String,
    secondaryId: String,
) {
    // Without a cached file there is nothing to parse, so the pack is downloaded and parsing is
    // skipped.
    if (!ColorFileCache.isCached(paintId)) { // no disk cache: download instead
        this.emitUiState(LoadingChanged(true))
        this.downloadZip(paintId, secondaryId)
        return
    }
    // Parsing runs on IO; a false result reports the picture and moves the state to Failed.
    val parsedOk = withContext(Dispatchers.IO) { loadTiming(paintId, this@loadColorData) }
    if (parsedOk) {
        this.refreshProgress(false)
    } else {
        this.updateWith(ColorEvent.TextureError)
        ColorFillViewModel.reportPictureFailure(this.colorDetail, "parse data error")
        this.uiState = LoadState.Failed
    }
}
