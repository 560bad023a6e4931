/*
 * Drives the completed-picture screen. It keeps a CompleteUiState through BaseViewModel and turns
 * each ColorDetailIntent into state updates, file work, repository writes, navigation, or play and
 * pause events. Loading uses the local paint files when PaintHelper reports them available.
 * Otherwise it downloads and unzips the archive, and both routes end in ensureColorTotal. The
 * LoadState held in uiState is separate from the UI state and guards against overlapping loads.
 */
package app.color.action

import app.cache.room.ColorRepository
import app.ui3.CompleteUiState
import app.completed.DownloadPhase
import app.color.state.ColorDetailIntent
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
import app.colordetail.ColorGameStats
import app.colordetail.PaintStateHandler
import app.download.downloadFile
import app.image2.ShareImageAction
import app.image2.loadUriCoroutine
import app.launch.ColorNavigator
import app.share.ColorSessionHolder
import app.share.PaintHelper
import app.thread.FileUtils
import app.util3.AdRenderUtils
import kotlinx.coroutines.flow.MutableStateFlow
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.Dispatchers

class ColorDetailViewModel(
    val colorDetail: ColorDetail,
    val colorSource: ColorSourceData
) : BaseViewModel() {

    var retryCount = 0
    val renderHandler = PaintStateHandler(this, 2)
    val sourceHandler = SourceHandler(this)

    /** Download progress of the picture's files, 0 to 100. */
    val progress = MutableStateFlow(0)

    /**
     * Every reducer receives the current state cast to CompleteUiState, the type that initialState
     * builds.
     */
    fun setUiStatus(reducer: (CompleteUiState) -> CompleteUiState) {
        updateWith { reducer(it as CompleteUiState) }
    }

    /**
     * Downloads the paint archive for [paintId] and forwards the download progress.
     */
    suspend fun downloadPaint(paintId: String, zipUrl: String) {
        // The URL goes through upgradeToHttps first, and the archive is written to the cache path
        // for this paintId.
        val url = with(AdRenderUtils) { zipUrl.upgradeToHttps() }
        val path = ColorFileCache.zipPath(paintId)
        setUiStatus(UiStateReducer.downloadButtonState)
        // Collecting suspends the caller until the download flow ends, and each progress, success
        // or failure emission is handled as it arrives.
        downloadFile(url, path).collect {
            when (it) {
                is app.download.ProgressParams -> progress.value = it.progress
                is app.download.Success -> if (PaintHelper.unzip(paintId)) ensureColorTotal() else {
                    setUiStatus(UiStateReducer.secondErrorState)
                    uiState = LoadState.Failed
                }
                is app.download.Failed -> {
                    setUiStatus(UiStateReducer.thirdErrorState)
                    uiState = LoadState.Failed
                }
            }
        }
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
        // While a load runs, further calls return here. In this class only the failure branches
        // and ResetIntent move uiState off Loading, so after a successful load later calls also
        // return here until a reset.
        if (uiState == LoadState.Loading) return

        uiState = LoadState.Loading
        if (PaintHelper.isAvailable(colorDetail.paintId)) {
            ensureColorTotal()
        } else {
            // Forced loads, which come from PlayIntent and RetryLoad, first put the UI back into
            // the idle, stopped state.
            if (force) {
                setUiStatus(UiStateReducer.idleStoppedState)
            }
            val paintId = colorDetail.colorBean.paintId
            val zipUrl = colorDetail.colorBean.zipUrl
            // Without a URL or with a blank id nothing can be downloaded, so the load fails at
            // once.
            if (zipUrl != null && !paintId.isBlank()) {
                launch { downloadPaint(paintId, zipUrl) }
            } else {
                setUiStatus(UiStateReducer.errorState)
                uiState = LoadState.Failed
            }
        }
    }

    fun handleIntent(intent: ColorDetailIntent) {
        when (intent) {
            InitIntent -> {
                lastIntentTime = System.currentTimeMillis()
                // The render state goes back to Idle, and the watermark, piece total and finished
                // count are re-read on every initialisation.
                setUiStatus {
                    it.copy(
                        state = RenderState.Idle,
                        waterMark = ColorGameStats.shouldShowWatermark(colorDetail),
                        piecesNum = colorDetail.colorAttribute.colorTotal,
                        completedNum = ColorGameStats.colorGameFinished
                    )
                }
                startLoading(false)
            }
            // Saving runs on the IO dispatcher and reads the picture size first. The watermark is
            // included only when ColorGameStats says it should show.
            SaveIntent -> launch(Dispatchers.IO) {
                val size = PaintHelper.getPictureSize(colorDetail)
                loadUriCoroutine(colorDetail.paintId, size.width, size.height, ColorGameStats.shouldShowWatermark(colorDetail), null)
            }
            RemoveWatermarkIntent -> {
                // The UI flag changes first. The attribute object is then changed in place and
                // cached, so colorDetail's own attribute and the stored copy both record the
                // watermark as off.
                setUiStatus(UiStateReducer.noWatermarkState)
                val colorAttribute = colorDetail.colorAttribute
                colorAttribute.waterMark = false
                ColorRepository.cacheAttribute(colorAttribute)
            }
            ShareIntent -> launch(Dispatchers.IO) {
                val size = PaintHelper.getPictureSize(colorDetail)
                ShareImageAction(colorDetail.paintId, size.width, size.height, ColorGameStats.shouldShowWatermark(colorDetail), null)
            }
            PlayIntent -> {
                // 核心逻辑：检查缓存是否存在
                // 条件：1. 文件已缓存, 2. 当前状态是 RenderSuccess (渲染成功), 3. 颜色ID匹配
                val isCached = ColorFileCache.isCached(colorDetail.paintId)
                val currentState = uiStateFlow.value as CompleteUiState
                val isSameColor = currentState.colorData?.id == colorDetail.paintId

                // Example: cached files, RenderSuccess and a matching id with the button in Play
                // emit PauseEvent, and any other button state emits PlayEvent. If any of the three
                // checks fails, for instance while the state is still Idle, the picture is loaded
                // again with force.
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
                // Clearing the LoadState lets the next startLoading run.
                uiState = LoadState.Idle
                setUiStatus(UiStateReducer.idleStoppedState)
            }
            ColorDetailIntent.Replay -> launch {
                // The progress is cleared, then the picture opens for painting again.
                FileUtils.deletePath(ColorFileCache.moveCapture(colorDetail.paintId), true)
                FileUtils.deletePath(ColorFileCache.moveProgress(colorDetail.paintId), true)
                ColorRepository.resetAttributeProgress(colorDetail.colorAttribute)
                ColorNavigator.openPaint(colorDetail, colorSource)
            }
            // The delete action receives this view model and is invoked inside the launched
            // coroutine.
            ColorDetailIntent.Delete -> launch { ColorDeleteAction(this@ColorDetailViewModel)() }
            ColorDetailIntent.RetryLoad -> startLoading(true)
            else -> {}
        }
    }

    fun ensureColorTotal() {
        // The success state is set before the count check, so the UI updates even when no write
        // follows.
        setUiStatus(UiStateReducer.loadSuccessState)
        // A colorTotal of 0 is filled from PaintHelper.colorCount and cached. Any other value is
        // kept as it is.
        if (colorDetail.colorAttribute.colorTotal == 0) {
            colorDetail.colorAttribute.apply {
                colorTotal = PaintHelper.colorCount()
                ColorRepository.cacheAttribute(this)
            }
        }
    }
}
