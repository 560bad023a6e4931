package app.color.action

import app.cache.room.ColorRepository
import app.ui3.CompleteUiState
import app.ui3.DownloadPhase
import app.color.state.InitIntent
import app.color.state.PauseEvent
import app.color.state.PlayEvent
import app.color.state.PlayIntent
import app.color.state.RemoveWatermarkIntent
import app.color.state.RenderState
import app.color.state.ResetIntent
import app.color.state.SaveIntent
import app.color.state.ShareIntent
import app.color3.ColorFileCache
import app.retry.DispatchLambda
import app.download.Downloader
import app.handler.EventHandler
import app.mvi.UiIntent
import app.colordetail.PaintStateHandler
import app.util.UrlUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.Dispatchers

class ColorDetailViewModel(
    val colorDetail: ColorDetail,
    colorSource: ColorSourceData
) : BaseViewModel() {

    var retryCount = 0
    val renderHandler = PaintStateHandler(this, 2)
    val eventHandler = EventHandler(this, 13)
    val sourceHandler = SourceHandler(this)

    /**
     * Downloads the paint archive for [paintId] and forwards the download progress.
     */
    suspend fun downloadPaint(paintId: String, zipUrl: String) {
        val url = UrlUtils.resolveUrl(zipUrl)
        val path = ColorFileCache.localPath(paintId)
        Downloader.download(url, path)
            .collect(com.moloco.sdk.internal.services.w_2(12, this, paintId))
    }

    override fun initialState(): ViewState {
        return CompleteUiState(
            RenderState.Idle,
            null,
            true,
            0,
            0,
            DownloadPhase.Stop
        )
    }

    var lastIntentTime = 0L

    /**
     * 初始化加载逻辑
     */
    fun startLoading(force: Boolean) {
        // Re-entry guard: while a load is running, further calls return without starting a second
        // download.
        if (uiState == LoadState.Loading) return

        uiState = LoadState.Loading
        // A valid, already cached paint skips the download and goes straight to rendering.
        if (ColorValidator.isValidPaintId(colorDetail.paintId) && ColorFileCache.isCached(colorDetail.paintId)) {
            ensureColorTotal()
        } else {
            if (force) {
                setUiStatus(ActionCallback.Reset)
            }
            val paintId = colorDetail.colorBean.paintId
            val zipUrl = colorDetail.colorBean.zipUrl
            // A download needs a non-null zipUrl and a non-blank paintId. Otherwise both the UI
            // status and uiState become Failed, so the Loading guard does not block a later retry.
            if (zipUrl != null && !paintId.isBlank()) {
                launch(block = DownloadPaintTask(paintId, this, force, zipUrl, null))
            } else {
                setUiStatus(ActionCallback.Failed)
                uiState = LoadState.Failed
            }
        }
    }

    fun handleIntent(intent: UiIntent) {
        when (intent) {
            InitIntent -> {
                lastIntentTime = System.currentTimeMillis()
                setUiStatus(DispatchLambda(this, 13))
                startLoading(false)
            }
            SaveIntent -> launch(Dispatchers.IO, block = SaveTask(this, null))
            RemoveWatermarkIntent -> {
                setUiStatus(ActionCallback.Cache)
                val colorAttribute = colorDetail.colorAttribute
                // The flag is cleared on the detail's own attribute object before caching, so this
                // instance sees the change as well.
                colorAttribute.waterMark = false
                ColorRepository.cacheAttribute(colorAttribute)
            }
            ShareIntent -> launch(Dispatchers.IO, block = ShareTask(this, null))
            PlayIntent -> {
                // 核心逻辑：检查缓存是否存在
                // 条件：1. 文件已缓存, 2. 当前状态是 RenderSuccess (渲染成功), 3. 颜色ID匹配
                val isCached = ColorFileCache.isCached(colorDetail.paintId)
                // Assumes the state is always a CompleteUiState, as initialState returns. Any
                // other ViewState type here throws ClassCastException.
                val currentState = stateFlow.value as CompleteUiState
                val isSameColor = currentState.colorData?.paintId == colorDetail.paintId

                // The button toggles play and pause only when all three checks pass. Any mismatch
                // forces a full reload with a reset.
                if (isCached && currentState.state == RenderState.RenderSuccess && isSameColor) {
                    // 缓存命中且匹配：直接切换播放/暂停状态
                    if (currentState.buttonState == DownloadPhase.Play) {
                        emitUiState(PauseEvent)
                    } else {
                        emitUiState(PlayEvent)
                    }
                } else {
                    // 缓存无效或颜色不匹配：重新加载并重置
                    startLoading(true)
                }
            }
            ResetIntent -> {
                // Returning to Idle lets the next startLoading pass the Loading guard.
                uiState = LoadState.Idle
                setUiStatus(ActionCallback.Clear)
            }
            else -> {}
        }
    }

    fun ensureColorTotal() {
        setUiStatus(ActionCallback.Render)
        // A colorTotal of 0 means it has not been computed yet. It is computed once and persisted,
        // so later calls skip this block.
        if (colorDetail.colorAttribute.colorTotal == 0) {
            colorDetail.colorAttribute.apply {
                colorTotal = ColorValidator.totalColors()
                ColorRepository.cacheAttribute(this)
            }
        }
    }
}
