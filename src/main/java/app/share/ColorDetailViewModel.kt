/*
 * Coordinates saving and sharing of a finished color as an image, a video or an HD video, holding
 * the loaded detail and source and driving a ShareOrSaveUiState through setUiState. Intents enter
 * through handleIntent: image actions start a job at once, while video actions check
 * PaintHelper.isAvailable and otherwise record a PendingAction and go through downloadColorZip,
 * downloadZip and loadDownloadedColor, which ends in runPendingAction. HD intents check the
 * hdVideo flag and emit ShowHdAd when it is off; the ad-end intents set the flag, persist it with
 * ColorRepository and continue. CancelAction cancels the jobs, clears pending work, emits notices
 * for saves in progress and stops a running VideoRecorder. LoadData has to come first, since most
 * other paths return early or use colorDetail with !!.
 */
package app.share

import android.os.Bundle
import app.analytics2.EventTracker
import app.cache.room.ColorRepository
import app.color.AdEndSaveVideoHdAction
import app.color.AdEndShareVideoHdAction
import app.color.CancelAction
import app.color.LoadData
import app.color.SaveImageAction
import app.color.SaveNotice
import app.color.SaveStateNone
import app.color.ShareAction
import app.color.SaveStateSaving
import app.color.SaveVideoAction
import app.color.ShareImageAction
import app.color.ShareOrSaveUiState
import app.color.ShareVideoAction
import app.color.ShowHdAd
import app.color.ResetSaveState
import app.color.TrySaveVideoHdAction
import app.color.TryShareVideoHdAction
import app.color3.ColorFileCache
import app.download.downloadFile
import app.util3.AdRenderUtils
import app.video.VideoRecorder
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlin.jvm.Volatile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * ViewModel for the finished-color screen.
 *
 * Saves and shares the colored picture as an image, a video or an HD video.
 * HD video is gated on a rewarded ad; once watched, the unlock is stored in the
 * color's attributes. Video actions need the color's ZIP, which is downloaded
 * first when it is not available yet.
 */
class ColorDetailViewModel : BaseViewModel() {

    /**
     * Set only by LoadData; while null, most entry points return without doing anything, and later
     * steps rely on that early check when they use !!.
     */
    var colorDetail: ColorDetail? = null
    /**
     * Used only for the "cause_analysis" field of analytics bundles; when null, the event is
     * skipped but the action itself still runs.
     */
    var sourceData: ColorSourceData? = null

    /** The image save/share job, cancelled if the user taps Cancel. */
    var imageJob: Job? = null

    /** The job that loads the downloaded ZIP, cancelled on Cancel. */
    var loadJob: Job? = null

    /** Tracks which action was requested before the ZIP was downloaded. */
    @Volatile
    var pendingAction: PendingAction = PendingAction.None

    /**
     * setUiState and the intent handlers cast the current state to ShareOrSaveUiState, so the
     * state must stay of this type.
     */
    override fun initialState(): ViewState = ShareOrSaveUiState()

    /** Applies reducer to the current share/save state. */
    fun setUiState(reducer: ShareOrSaveUiState.() -> ShareOrSaveUiState) {
        // The reducer gets the current state as its receiver and returns the replacement, normally
        // built with copy so untouched fields keep their values.
        updateWith { (it as ShareOrSaveUiState).reducer() }
    }

    /** Shows a finished save or share for a second, then clears the save states. */
    fun launchShareJob(viewModel: ColorDetailViewModel) {
        // The viewModel argument, not this, is passed to DelayedUiReset, while the coroutine runs
        // in this view model's scope.
        launch { DelayedUiReset(viewModel).reset() }
    }

    /** Dismissing the sheet stops what it started. */
    fun clearAllCaches() {
        // Routing through CancelAction gives dismissal and an explicit cancel the same cleanup
        // path.
        handleIntent(CancelAction)
    }

    // ── Data loading ────────────────────────────────────────────────────────

    /** Loads the downloaded ZIP content and then runs the pending action. */
    fun loadDownloadedColor() {
        // Kept in loadJob so CancelAction can stop it; if colorDetail is null by the time the
        // coroutine runs, nothing happens.
        loadJob = launch {
            val paintId = colorDetail?.paintId ?: return@launch
            // On success, runPendingAction consumes whatever pendingAction was recorded before the
            // download; on failure, the video states are reset.
            if (PaintHelper.unzip(paintId)) runPendingAction() else failZipLoad()
        }
    }

    /** Resets both video states and marks loading as Failed. */
    private fun failZipLoad() {
        setUiState { copy(videoSaveState = SaveStateNone, videoHdSaveState = SaveStateNone) }
        // Failed differs from Loading, so the guard in downloadColorZip lets a later attempt start
        // again.
        uiState = LoadState.Failed
    }

    /**
     * Downloads the color-template ZIP of [paintId] from [zipUrl] and loads it
     * once the download has finished.
     */
    suspend fun downloadZip(paintId: String, zipUrl: String) {
        if (colorDetail == null) return
        // The extension comes from AdRenderUtils and is only in scope inside the with block.
        val url = with(AdRenderUtils) { zipUrl.upgradeToHttps() }
        val path = ColorFileCache.zipPath(paintId)
        // Set only by a matching Success, so the finally block can tell whether anything was
        // loaded.
        var loaded = false
        try {
            // collect suspends until the flow completes; a Success counts only while colorDetail
            // still has this paintId, so a download finishing after LoadData switched colors is
            // ignored.
            downloadFile(url, path).collect { finished ->
                if (finished is app.download.Success && colorDetail?.paintId == paintId) {
                    loaded = true
                    loadDownloadedColor()
                }
            }
        } finally {
            // Runs on normal completion, on an exception and on cancellation; for example, a flow
            // that ends without a matching Success leaves loaded false and marks the load Failed.
            if (!loaded) failZipLoad()
        }
    }

    /** Check if the color is already available, otherwise download its ZIP. */
    fun downloadColorZip() {
        if (colorDetail == null) return
        // A second request while one is loading is dropped; Loading is set before any branch, so
        // every path below leaves it or replaces it.
        if (uiState == LoadState.Loading) return
        uiState = LoadState.Loading
        // Content already present: skip the download and run the recorded action directly.
        if (PaintHelper.isAvailable(colorDetail!!.paintId)) {
            runPendingAction()
            return
        }
        val paintId = colorDetail!!.colorBean.paintId
        val zipUrl = colorDetail!!.colorBean.zipUrl
        // A download needs a URL and a non-blank paintId; for example, a null zipUrl falls through
        // to failZipLoad and ends in Failed.
        if (zipUrl != null && !paintId.isBlank()) {
            // This coroutine is not kept in a field; CancelAction reaches only the loadJob that
            // loadDownloadedColor sets later.
            launch { downloadZip(paintId, zipUrl) }
            return
        }
        failZipLoad()
    }

    /**
     * Maps the recorded action to saveVideo or shareVideo with the matching hd flag, with None
     * doing nothing, then clears it, leaves Loading and fills in a missing color total.
     */
    fun runPendingAction() {
        if (colorDetail == null) return
        when (pendingAction) {
            PendingAction.ShareVideo -> shareVideo(false)
            PendingAction.SaveVideo -> saveVideo(false)
            PendingAction.ShareVideoHd -> shareVideo(true)
            PendingAction.SaveVideoHd -> saveVideo(true)
            else -> {}
        }
        // Cleared after the dispatch so a later call does not repeat the same action.
        pendingAction = PendingAction.None
        // Only Loading returns to Idle; a Failed state is left as it is.
        if (uiState == LoadState.Loading) uiState = LoadState.Idle
        // A total of zero is taken as not yet counted, so it is filled from PaintHelper.colorCount
        // and the mutated attribute is persisted.
        if (colorDetail!!.colorAttribute.colorTotal == 0) {
            val colorAttribute = colorDetail!!.colorAttribute
            val colorTotal = PaintHelper.colorCount()
            colorAttribute.colorTotal = colorTotal
            ColorRepository.cacheAttribute(colorAttribute)
        }
    }

    // ── HD video ───────────────────────────────────────────────────────────

    fun saveVideoHd() {
        // Reached from TrySaveVideoHdAction once hdVideo is set, or right after the ad; marks the
        // HD state as saving and logs an hd_video download event before the save or the download.
        if (colorDetail == null) return
        setUiState { copy(videoHdSaveState = SaveStateSaving) }
        val detail = colorDetail
        val source = sourceData
        if (detail != null && source != null) {
            val bundle = Bundle().apply {
                putString("id", detail.paintId)
                putString("cause_analysis", source.source)
                putString("save", "1")
                putString("type", "hd_video")
                putInt("photo_frame", 1)
            }
            EventTracker.logEveryTime(bundle, "picture_completion_download")
        }
        if (PaintHelper.isAvailable(colorDetail!!.paintId)) {
            saveVideo(true)
        } else {
            pendingAction = PendingAction.SaveVideoHd
            downloadColorZip()
        }
    }

    /**
     * Mirrors saveVideoHd but ends in shareVideo(true) or records PendingAction.ShareVideoHd.
     */
    fun shareVideoHd() {
        if (colorDetail == null) return
        setUiState { copy(videoHdSaveState = SaveStateSaving) }
        val detail = colorDetail
        val source = sourceData
        if (detail != null && source != null) {
            val bundle = Bundle().apply {
                putString("id", detail.paintId)
                putString("cause_analysis", source.source)
                putString("save", "1")
                putString("type", "hd_video")
                putInt("photo_frame", 1)
            }
            EventTracker.logEveryTime(bundle, "picture_completion_download")
        }
        if (PaintHelper.isAvailable(colorDetail!!.paintId)) {
            shareVideo(true)
        } else {
            pendingAction = PendingAction.ShareVideoHd
            downloadColorZip()
        }
    }

    // ── Intent handler ─────────────────────────────────────────────────────

    fun handleIntent(intent: ShareAction) {
        when (intent) {
            is LoadData -> {
                // hdVideo is copied from the stored attribute, so a color unlocked earlier opens
                // already unlocked; a null detail gives false.
                colorDetail = intent.detail
                sourceData = intent.source
                setUiState { copy(hdVideo = colorDetail?.colorAttribute?.hdVideo == true) }
            }

            // Images need no ZIP, so the job starts at once and is kept in imageJob for
            // CancelAction.
            SaveImageAction -> {
                if (colorDetail != null) {
                    setUiState { copy(imageSaveState = SaveStateSaving) }
                    val detail = colorDetail
                    val source = sourceData
                    if (detail != null && source != null) {
                        val bundle = Bundle().apply {
                            putString("id", detail.paintId)
                            putString("cause_analysis", source.source)
                            putString("save", "1")
                            putString("type", "image")
                            putInt("photo_frame", 1)
                        }
                        EventTracker.logEveryTime(bundle, "picture_completion_download")
                    }
                    imageJob = launch { SavePictureAction(this@ColorDetailViewModel)() }
                }
            }

            // Video save needs the unpacked ZIP; when it is missing, SaveVideo is recorded and the
            // download path runs it later.
            SaveVideoAction -> {
                if (colorDetail != null) {
                    setUiState { copy(videoSaveState = SaveStateSaving) }
                    val detail = colorDetail
                    val source = sourceData
                    if (detail != null && source != null) {
                        val bundle = Bundle().apply {
                            putString("id", detail.paintId)
                            putString("cause_analysis", source.source)
                            putString("save", "1")
                            putString("type", "video")
                            putInt("photo_frame", 1)
                        }
                        EventTracker.logEveryTime(bundle, "picture_completion_download")
                    }
                    if (PaintHelper.isAvailable(colorDetail!!.paintId)) {
                        saveVideo(false)
                    } else {
                        pendingAction = PendingAction.SaveVideo
                        downloadColorZip()
                    }
                }
            }

            TrySaveVideoHdAction -> {
                // With hdVideo off, only ShowHdAd is emitted; the save continues on
                // AdEndSaveVideoHdAction.
                if ((uiStateFlow.value as ShareOrSaveUiState).hdVideo) saveVideoHd() else emitUiState(ShowHdAd)
            }

            AdEndSaveVideoHdAction -> {
                // The unlock goes into the UI state and the color attribute, and is persisted, so
                // a later LoadData starts with hdVideo true.
                setUiState { copy(hdVideo = true) }
                val colorAttribute = colorDetail!!.colorAttribute
                colorAttribute.hdVideo = true
                ColorRepository.cacheAttribute(colorAttribute)
                saveVideoHd()
            }

            // Unlike the save branch, the share event carries no "save" key and runs
            // SaveFrameAction.
            ShareImageAction -> {
                if (colorDetail != null) {
                    setUiState { copy(imageSaveState = SaveStateSaving) }
                    val detail = colorDetail
                    val source = sourceData
                    if (detail != null && source != null) {
                        val bundle = Bundle().apply {
                            putString("id", detail.paintId)
                            putString("cause_analysis", source.source)
                            putString("type", "image")
                            putInt("photo_frame", 1)
                        }
                        EventTracker.logEveryTime(bundle, "picture_completion_share")
                    }
                    imageJob = launch { SaveFrameAction(this@ColorDetailViewModel)() }
                }
            }

            // Same flow as SaveVideoAction, but logs a share event and ends in shareVideo(false)
            // or PendingAction.ShareVideo.
            ShareVideoAction -> {
                if (colorDetail != null) {
                    setUiState { copy(videoSaveState = SaveStateSaving) }
                    val detail = colorDetail
                    val source = sourceData
                    if (detail != null && source != null) {
                        val bundle = Bundle().apply {
                            putString("id", detail.paintId)
                            putString("cause_analysis", source.source)
                            putString("type", "video")
                            putInt("photo_frame", 1)
                        }
                        EventTracker.logEveryTime(bundle, "picture_completion_share")
                    }
                    if (PaintHelper.isAvailable(colorDetail!!.paintId)) {
                        shareVideo(false)
                    } else {
                        pendingAction = PendingAction.ShareVideo
                        downloadColorZip()
                    }
                }
            }

            TryShareVideoHdAction -> {
                // Same gate as the save branch; the share continues on AdEndShareVideoHdAction.
                if ((uiStateFlow.value as ShareOrSaveUiState).hdVideo) shareVideoHd() else emitUiState(ShowHdAd)
            }

            AdEndShareVideoHdAction -> {
                // Same unlock and persistence as AdEndSaveVideoHdAction, followed by shareVideoHd.
                setUiState { copy(hdVideo = true) }
                val colorAttribute = colorDetail!!.colorAttribute
                colorAttribute.hdVideo = true
                ColorRepository.cacheAttribute(colorAttribute)
                shareVideoHd()
            }

            CancelAction -> {
                // Both jobs are cancelled and dropped so a later cancel does not touch finished
                // jobs.
                imageJob?.cancel()
                imageJob = null
                loadJob?.cancel()
                loadJob = null
                // Cleared so a ZIP load that still completes reaches runPendingAction with None
                // and starts no video.
                pendingAction = PendingAction.None
                if (uiState == LoadState.Loading) uiState = LoadState.Idle
                // These checks read the Saving states before the setUiState below resets them to
                // Idle. Moving the reset first would suppress every notice.
                if ((uiStateFlow.value as ShareOrSaveUiState).imageSaveState == SaveStateSaving) emitUiState(ResetSaveState)
                // Image saves get ResetSaveState, while normal and HD video saves each get
                // SaveNotice.
                if ((uiStateFlow.value as ShareOrSaveUiState).videoSaveState == SaveStateSaving) emitUiState(SaveNotice)
                if ((uiStateFlow.value as ShareOrSaveUiState).videoHdSaveState == SaveStateSaving) emitUiState(SaveNotice)
                // Stop a recording that is still running and release its resources.
                if (VideoRecorder.isRunning) {
                    // The running flag is cleared first, then the encoder is stopped, the renderer
                    // destroyed, every reference dropped and the temporary file deleted.
                    VideoRecorder.isRunning = false
                    VideoRecorder.encoderHolder?.stop()
                    VideoRecorder.encoderHolder = null
                    VideoRecorder.glRenderer?.destroy()
                    VideoRecorder.glRenderer = null
                    VideoRecorder.callback = null
                    VideoRecorder.deleteTempFile()
                }
                // Runs last so the Saving checks above still see the states from before the
                // cancel.
                setUiState {
                    copy(
                        imageSaveState = SaveStateNone,
                        videoSaveState = SaveStateNone,
                        videoHdSaveState = SaveStateNone,
                    )
                }
            }
        }
    }

    // ── Save / share video ─────────────────────────────────────────────────

    fun saveVideo(hd: Boolean) {
        // The hd flag is passed on to HomeWallpaperApplier, launched on the main dispatcher; the
        // coroutine is not kept in a job field.
        if (colorDetail == null) return
        launch(Dispatchers.Main) { HomeWallpaperApplier(this@ColorDetailViewModel, hd).applyWallpaper() }
    }

    fun shareVideo(hd: Boolean) {
        if (colorDetail == null) return
        // Same as saveVideo, but launches LockWallpaperApplier with the given hd flag.
        launch(Dispatchers.Main) { LockWallpaperApplier(this@ColorDetailViewModel, hd).applyWallpaper() }
    }
}
