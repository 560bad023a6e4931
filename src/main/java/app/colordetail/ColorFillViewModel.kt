/*
 * Runs the paint screen for one picture. It turns user intents into copies of a ColorUiState flow
 * and one-off UI events. A picture is loaded from the shared painting session and the local cache
 * when both hold it, and otherwise by downloading its zip. On success, refreshProgress picks the
 * next colour group and publishes the remaining ones. After each accepted fill,
 * applyProgressUpdate stores progress on colorDetail's attribute, offers the gift once and shows
 * the strengthen ad at its set percent. At 100 it logs completion and saves the coloured list.
 * Non-premium users spend hints from the paid counter first, then the free one, at most once per
 * selected group.
 */
package app.colordetail

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import kotlinx.coroutines.flow.MutableStateFlow
import app.analytics2.AnalyticsSource as EventChannel
import app.analytics2.EventTracker
import billing.AppConfig
import org.greenrobot.eventbus.EventBus
import app.cache.room.ColorRepository
import app.cache.room.SaveProgressCoroutine
import app.color2.*
import app.colorevents.*
import app.color3.ColorFileCache
import config.AppPreferences
import app.debug.ImageCacheDebugLog
import app.download.downloadFile
import app.events.EventTracker as ActiveEventTracker
import app.util4.CommonUtils
import android.os.VibrationEffect
import app.image2.ImageSaver
import app.image2.AppContextHolder
import app.image2.SoundLoadListener
import app.util3.AdRenderUtils.Companion.upgradeToHttps
import app.settings2.ColorCount as ColorCacheConfig
import app.tasks.TaskRegistry
import app.platform.SdkUtils
import app.util5.AppUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import com.melnelia.housecolor.R
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.event.ColorProgressChangeEvent
import com.melnelia.housecolor.model.ColorDetail
import com.moloco.sdk.internal.publisher.nativead.l
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Takes the picture's detail and the source it was opened from. In this class, colorSource feeds
 * only the completion analytics bundle.
 */
class ColorFillViewModel(
    val colorDetail: ColorDetail,
    val colorSource: ColorSourceData
) : BaseViewModel() {

    /**
     * The arguments are positional, so their order must match ColorUiState's constructor. The
     * screen starts in ColorMode.Idle with no selection, an empty group list, zero counters and
     * GuideType.None. The debug flag is read once, when the view model is created.
     */
    override fun initialState(): ColorUiState = ColorUiState(
        ColorMode.Idle,
        null,
        false,
        null,
        emptyList(),
        0,
        0,
        false,
        false,
        ImageCacheDebugLog.debugEnabled.value,
        GuideType.None
    )

    val actionHandler = PaintStateHandler(this, 0)

    var loadStartTime: Long = 0L

    // 是否正在等待 0 色区引导
    var rewardPending: Boolean = false

    // 0 色区引导的任务
    var adJob: Job? = null

    // 当前颜色组内是否已使用过提示
    var hintConsumed = false

    /**
     * Copies of the session's progress and coloured-region count, taken in refreshProgress.
     * progressPercent is set back to 0 on ScreenEvent and on completion.
     */
    var progressPercent: Int = 0
    var regionCount: Int = 0

    /** Canvas state the paint handler keeps: last accepted tap, the hint on show, fills made here. */
    var lastTapTime = 0L
    var hintShowing = false
    var hintJob: Job? = null
    var userIdle = true
    var fillCount = 0

    /** The gift may still be offered on this open of the picture. */
    var goodGift = true

    /** The shared painting session, and this screen's state as its own type. */
    private val colorSession get() = PaintHolder.session
    /**
     * The unchecked cast relies on the base flow carrying the ColorUiState that initialState
     * supplies.
     */
    @Suppress("UNCHECKED_CAST")
    val _uiState get() = uiStateFlow as MutableStateFlow<ColorUiState>

    /**
     * Builds the next state from the current _uiState value through a copy lambda and passes it to
     * updateState, so each call changes only the fields its lambda copies.
     */
    private fun update(change: ColorUiState.() -> ColorUiState) = updateState(_uiState.value.change())

    /**
     * Single entry point for screen intents. Coroutines are started only for the two load intents
     * and for the zero-region prompt.
     */
    fun handleIntent(intent: ColorFillIntent) {
        when (intent) {
            ColorFillIntent.LoadPictureFromZip -> {
                // 1. 初始化状态和计时器
                if (uiState == LoadState.Loading) return
                // Set before any work, so a repeated load intent returns at the guard above. Every
                // failure path sets LoadState.Failed again, which lets a later load start.
                uiState = LoadState.Loading
                AppUtils.totalTracking = true
                AppUtils.totalStart = System.currentTimeMillis()

                // Both ids come from colorBean. A null or blank url, or a blank paintId, fails at
                // once without any network call.
                val paintId = colorDetail.colorBean.paintId
                val zipUrl = colorDetail.colorBean.zipUrl

                // 2. zipUrl为空，直接触发失败
                if (zipUrl.isNullOrBlank() || paintId.isBlank()) {
                    // The UI mode, the analytics event and LoadState are all set to failed, so the
                    // screen shows the error and the Loading guard no longer blocks a retry.
                    update { copy(state = ColorMode.Failed) }
                    reportPictureFailure(colorDetail, "zip url empty")
                    uiState = LoadState.Failed
                    return
                }

                // 3. 进入加载状态
                update { copy(state = ColorMode.Loading) }
                // 4. 异步下载并解压
                launch { downloadZip(paintId, zipUrl) }
            }
            // Unlike LoadPictureFromZip, this tries the cache first and goes straight to
            // refreshProgress(true) when the cached data is there.
            ColorFillIntent.LoadPicture -> {
                // 1. 状态初始化
                if (uiState == LoadState.Loading) return
                uiState = LoadState.Loading
                AppUtils.totalTracking = true
                AppUtils.totalStart = System.currentTimeMillis()
                // The cache check uses colorDetail.paintId, while the download below uses
                // colorBean.paintId.
                val paintId = colorDetail.paintId

                // 判断是否命中缓存：已有颜色数据 + zip 已解压
                if (colorSession.isComplete(paintId)) {
                    // Both checks must pass. A complete session whose unzipped files are gone
                    // falls through to a fresh download.
                    if (ColorFileCache.isCached(paintId)) {
                        // 缓存命中：直接恢复进度
                        refreshProgress(true)
                        return
                    }
                }

                val paintId1 = colorDetail.colorBean.paintId
                val zipUrl1 = colorDetail.colorBean.zipUrl
                if (zipUrl1 == null || paintId1.isBlank()) {
                    update { copy(state = ColorMode.Failed) }
                    reportPictureFailure(colorDetail, "zip url empty")
                    uiState = LoadState.Failed
                    return
                }
                // 下载解压zip并解析颜色区域
                launch { loadColorData(paintId1, zipUrl1) }
            }

            // Sets the progress copy back to 0, cancels the pending capture and save tasks, and
            // posts ColorProgressChangeEvent on EventBus for its subscribers.
            ColorFillIntent.ScreenEvent -> {
                progressPercent = 0
                TaskRegistry.cancel("captureTask", false)
                TaskRegistry.cancel("saveProgressTask", l.a)
                l.c = false
                l.a = false
                l.b = 0L
                EventBus.getDefault().post(ColorProgressChangeEvent(colorDetail))
            }
            // Each reward source credits hints through savePayedHints. tipsNum is then reread from
            // getTotalHints so the on-screen count includes the new ones.
            ColorFillIntent.ZoomIn -> {
                HintCounter.savePayedHints(HintSource.Zoom)
                update { copy(tipsNum = HintCounter.getTotalHints()) }
            }
            ColorFillIntent.Popup -> {
                HintCounter.savePayedHints(HintSource.Popup)
                update { copy(tipsNum = HintCounter.getTotalHints()) }
            }
            // Besides crediting hints, marks the gift as received on the attribute and caches it
            // through ColorRepository.
            ColorFillIntent.Gift -> {
                HintCounter.savePayedHints(HintSource.Gift)
                val colorAttribute = colorDetail.colorAttribute
                colorAttribute.receivedGift = true
                ColorRepository.cacheAttribute(colorAttribute)
                update { copy(tipsNum = HintCounter.getTotalHints()) }
            }
            ColorFillIntent.ShowOverlay -> {
                update { copy(guideType = GuideType.None) }
                emitUiState(LoadingChanged(true))
            }

            // ── 0 色区引导 ──

            ColorFillIntent.StartRewardAd -> {
                // 开启提示且尚无已填色区时启动引导任务
                rewardPending = !(!AppPreferences.hintEnabled ||
                        ColorGameStats.regionTotalCount != 0)
                // rewardPending is true only when hints are enabled and
                // ColorGameStats.regionTotalCount is 0. For example, hints on with 3 regions
                // filled gives false, and no job starts.
                if (rewardPending) {
                    // The job is kept so that a group selection or a hint request can cancel the
                    // popup before it is emitted.
                    adJob = launch { emitUiState(PopupOpenEvent) }
                }
            }

            is ColorFillIntent.SelectGroup -> {
                // A null info clears the selection on screen but leaves the session's currentColor
                // unchanged.
                val info = intent.info
                if (info != null) {
                    colorSession.currentColor = info  // 切换当前要填充的颜色
                }
                update { copy(selectedGroupItem = info) }
                // 选中新的颜色组后，可再次使用提示
                hintConsumed = false

                // The first selection after the zero-region prompt turns it into the hint guide.
                // The prompt job is dropped, the view zooms to the first region, and the HintArea
                // guide shows.
                if (rewardPending) {
                    rewardPending = false
                    adJob?.cancel()
                    adJob = null
                    emitUiState(ZoomToFirstRegion)
                    update { copy(guideType = GuideType.HintArea) }
                } else {
                    // 处于引导中时关闭引导
                    val current = _uiState.value
                    // A selection closes only these four guide types; any other guide stays.
                    if (current.guideType == GuideType.ColorFilling ||
                        current.guideType == GuideType.RepeatHint ||
                        current.guideType == GuideType.HintArea ||
                        current.guideType == GuideType.NotSelectColor
                    ) {
                        update { copy(guideType = GuideType.None) }
                    }
                }
            }

            ColorFillIntent.HintRequest -> {
                // Returns early once the picture is done. Otherwise it cancels any pending
                // zero-region prompt, then stops at the first of these: no group selected, hint
                // already used in this group, or no hints left.
                if (colorSession.progressPercent() >= 100) {
                    // 填色完成，不进行hint相关逻辑
                    return
                }
                // 如果正在等待 0 色区引导，立即取消
                if (rewardPending) {
                    rewardPending = false
                    adJob?.cancel()
                    adJob = null
                }

                // 1. 未选中颜色组 → 提示选择颜色
                if (_uiState.value.selectedGroupItem == null) {
                    if (rewardPending) {
                        update { copy(guideType = GuideType.None) }
                    } else {
                        update { copy(guideType = GuideType.NotSelectColor) }
                    }
                    return
                }
                // 2. 当前颜色组内仅可使用一次提示
                else if (hintConsumed) {
                    // A second hint in the same group shows the RepeatHint guide and zooms again
                    // without spending anything. With zero hints left, HintZoomInEvent is emitted
                    // instead.
                    update { copy(guideType = GuideType.RepeatHint) }
                    emitUiState(ZoomToFirstRegion)
                    return
                } else if (HintCounter.getTotalHints() <= 0) {
                    // 剩余提示不足
                    emitUiState(HintZoomInEvent)
                    return
                }
                // The hint is marked as used before spending. Premium users skip the spending
                // block, so for them a hint is free but still limited to once per group.
                hintConsumed = true
                // 优先消耗 payedHints，其次 freeHints
                if (!AppConfig.isPremium) {
                    // Paid hints are spent first, free ones only when paid is 0. Each spend writes
                    // the in-memory counter and its prefs key, then raises the consumed total. For
                    // example, paid 2 and free 5 becomes paid 1, while paid 0 and free 5 becomes
                    // free 4.
                    val payed = HintCounter.getPayedHints()
                    if (payed > 0) {
                        HintCounter.payedHints = payed - 1
                        HintCounter.prefs.putInt("color_payed_hints", payed - 1)
                        val consumed = HintCounter.getConsumeHints() + 1
                        HintCounter.consumeHints = consumed
                        HintCounter.prefs.putInt("color_consume_hints", consumed)
                        val usedProps = HintCounter.getConsumeHints()
                        // On the first day, a milestone event is logged when the consumed total is
                        // exactly 2, 3 or 6. Other totals log nothing.
                        if (SdkUtils.isFirstDay) {
                            when (usedProps) {
                                6 -> EventTracker.logSimpleEvent("day1_use_6props", EventChannel.AppLifecycle)
                                3 -> EventTracker.logSimpleEvent("day1_use_3props", EventChannel.AppLifecycle)
                                2 -> EventTracker.logSimpleEvent("day1_use_2props", EventChannel.AppLifecycle)
                            }
                        }
                        val b = Bundle()
                        b.putString("content_information", "hint_zoomIn")
                        EventTracker.logEveryTime(b, "property_utilization")
                        ActiveEventTracker.logActiveEvents()
                    } else {
                        val free = HintCounter.getFreeHints()
                        if (free > 0) {
                            HintCounter.freeHints = free - 1
                            HintCounter.prefs.putInt("color_free_hints", free - 1)
                            val consumed = HintCounter.getConsumeHints() + 1
                            HintCounter.consumeHints = consumed
                            HintCounter.prefs.putInt("color_consume_hints", consumed)
                            val usedProps = HintCounter.getConsumeHints()
                            if (SdkUtils.isFirstDay) {
                                when (usedProps) {
                                    6 -> EventTracker.logSimpleEvent("day1_use_6props", EventChannel.AppLifecycle)
                                    3 -> EventTracker.logSimpleEvent("day1_use_3props", EventChannel.AppLifecycle)
                                    2 -> EventTracker.logSimpleEvent("day1_use_2props", EventChannel.AppLifecycle)
                                }
                            }
                            val b = Bundle()
                            b.putString("content_information", "hint_zoomIn")
                            EventTracker.logEveryTime(b, "property_utilization")
                            ActiveEventTracker.logActiveEvents()
                        }
                    }
                }

                AppUtils.saveModeCount++
                update { copy(guideType = GuideType.HintArea) }
                emitUiState(ZoomToFirstRegion)
            }

            ColorFillIntent.HintCancel -> {
                emitUiState(ResetAnimation)
            }

            ColorFillIntent.Exit -> {
                update { copy(guideType = GuideType.None) }
            }
        }
    }

    /**
     * 下载图片 zip 并解压到本地缓存目录。
     */
    suspend fun downloadZip(paintId: String, zipUrl: String) {
        // Upgrades the url to https before downloading into the picture's zip directory from
        // ColorFileCache, and starts the loading timer.
        val url = zipUrl.upgradeToHttps()
        val targetDir = ColorFileCache.zipPath(paintId)
        AppUtils.loadingTracking = true
        AppUtils.loadingStart = System.currentTimeMillis()
        val zipFlow = downloadFile(url, targetDir)
        // Suspends until the download flow finishes. Each emitted value goes to
        // ZipDownloadCollector together with this view model and the paintId.
        zipFlow.collect(ZipDownloadCollector(this, paintId))
    }

// ────── 进度管理 ──────

    /**
     * 从 colorSession 读取数据，刷新填色进度。
     * @param autoRestore 是否自动恢复上次进度。
     */
    fun refreshProgress(autoRestore: Boolean) {
        // Reads the shared session once. The progress fields are plain copies and do not follow
        // later fills.
        val data = colorSession
        progressPercent = data.progressPercent()
        regionCount = data.coloredList.size

        // 1. 自动选择下一个未填充的颜色组
        val currentColor = if (ColorCacheConfig.autoSelectEnabled() == true) data.findNextColor() else null

        // findNextColor runs only when auto-select returns true; a null setting counts as off.
        // When no colour is found, the session keeps its currentColor.
        if (currentColor != null) {
            data.currentColor = currentColor
        }

        // 2. 获取剩余颜色列表
        val remaining = data.remainingColors()
        // LoadSuccessStateUpdate gets the restore flag, the chosen colour and the remaining
        // groups. ColorInit then carries the same values as an event.
        updateWith(LoadSuccessStateUpdate(this, autoRestore, currentColor, remaining))

        // 3. 触发ColorInit事件
        emitUiState(ColorInit(data, remaining, currentColor))
    }

    /**
     * 当前颜色组填完后调用：自动选择下一组并刷新剩余颜色。
     */
    fun onColoredAddition() {
        // Does nothing when no group is selected. The finished group is read before the selection
        // is replaced, so GroupFinished can name it.
        val finishedGroup = _uiState.value.selectedGroupItem ?: return
        val data = colorSession

        // With auto-select off, selectedColor is null, so the selection clears and the user must
        // pick the next group.
        val selectedColor = if (ColorCacheConfig.autoSelectEnabled() == true) data.findNextColor() else null
        if (selectedColor != null) {
            data.currentColor = selectedColor
        }

        val remaining = data.remainingColors()
        update {
            copy(
                groupList = remaining,
                selectedGroupItem = selectedColor
            )
        }

        emitUiState(GroupFinished(finishedGroup, selectedColor))
        playFeedback()
    }

    /**
     * 计算并更新进度百分比，处理礼物、强化广告与完成逻辑。
     */
    fun applyProgressUpdate() {
        // percent is read once and used for the gift and ad checks. The completion check below
        // reads the session again.
        val data = colorSession
        val percent = data.progressPercent()
        // 进度写入 ColorAttributeEntity
        colorDetail.colorAttribute.updateProgress(percent)
        update { copy(progress = percent) }

        // 进度达到阈值时触发一次礼物
        if (goodGift && percent >= AppPreferences.zoomProgressThreshold) {
            // goodGift is cleared before emitting, so the gift popup opens at most once per view
            // model. With a threshold of 30, fills reaching 29 and then 31 open it at 31, and
            // later fills do not.
            goodGift = false
            update { copy(tipsNum = HintCounter.getTotalHints()) }
            emitUiState(PopupOpenEvent)
        }

        // 检查是否需要展示强化广告
        if (!AppPreferences.strengthenAdEnabled) {
        } else if (colorDetail.colorAttribute.strengthenAdShowed) {
        } else if (percent != colorDetail.colorAttribute.strengthenAdProgress) {
        } else {
            // 显示广告
            emitUiState(StrengthenInterEvent)
            // The strengthen ad fires only when progress equals strengthenAdProgress exactly. Set
            // to 40, it shows at 40 but not when one fill jumps from 39 to 41. The saved
            // strengthenAdShowed flag then makes the check above skip it.
            val colorAttribute = colorDetail.colorAttribute
            colorAttribute.strengthenAdShowed = true
            ColorRepository.cacheAttribute(colorAttribute)
        }
        // 检查是否已填色完成
        if (data.progressPercent() >= 100) {
            // Records the finish, then logs a lifetime completion event only when
            // colorGameFinished is 1 to 4. The success event with the source details follows.
            ColorGameStats.recordPicFinished()
            val fbBundle = Bundle().apply { putString("id", colorDetail.paintId) }
            val colorFinished = ColorGameStats.colorGameFinished
            if (colorFinished == 1) {
                EventTracker.logEvent("picture_life_completion_1", fbBundle, EventChannel.AppLifecycle)
            } else if (colorFinished == 2) {
                EventTracker.logEvent("picture_life_completion_2", fbBundle, EventChannel.AppLifecycle)
            } else if (colorFinished == 3) {
                EventTracker.logEvent("picture_life_completion_3", fbBundle, EventChannel.AppLifecycle)
            } else if (colorFinished == 4) {
                EventTracker.logEvent("picture_life_completion_4", fbBundle, EventChannel.AppLifecycle)
            }
            if (colorSource != null) {
                val afBundle = Bundle().apply {
                    putString("id", colorDetail.paintId)
                    // -1 marks the count as not yet loaded. The first use fills it from prefs,
                    // defaulting to 0.
                    if (ColorGameStats.todayFinishedCount == -1) {
                        ColorGameStats.todayFinishedCount =
                            ColorGameStats.prefs.getInt("today_pic_finished_count", 0)
                    }
                    putInt("numeric_value", ColorGameStats.todayFinishedCount)
                    putString("content_information", colorSource.source)
                    putInt("geographic_location", colorSource.location)
                    putString("all_categories_sort", colorDetail.colorBean.categoryNames)
                    putString("sorting_operation", colorSource.category)
                    // onlineDate is multiplied by 1000 before formatting, so it is read as
                    // seconds. A null date formats as 0.
                    putString(
                        "online_duration",
                        ImageSaver.formatDateTime(
                            (colorDetail.colorBean.onlineDate ?: 0L) * 1000
                        )
                    )
                }
                EventTracker.logEveryTime(afBundle, "picture_completion_success")
            }

            launch { ColorFinishDelay(this@ColorFillViewModel) }

            // The pending capture and save tasks are cancelled, so they do not run after the final
            // save below.
            TaskRegistry.cancel("captureTask", false)
            TaskRegistry.cancel("saveProgressTask", false)
            progressPercent = 0

            l.c = false
            l.a = false
            l.b = 0L

            // 保存已填色列表
            val completePaintId = data.id
            // toList takes a copy for the file write. When data.id is null the list file is
            // skipped, but the progress row is still written.
            if (completePaintId != null) {
                ColorFileCache.saveColoredList(
                    completePaintId,
                    data.coloredList.toList()
                )
            }
            // Captured now so the background write (attribute and progress row) uses this value.
            val finalProgress = data.progressPercent()
            // Runs on ColorRepository's scope rather than this view model's.
            ColorRepository.scope.launch { SaveProgressCoroutine(colorDetail, finalProgress)() }
            // 写完成状态到 ColorAttributeEntity
            val colorAttribute = colorDetail.colorAttribute
            colorAttribute.hadPlay = true
            ColorRepository.cacheAttribute(colorAttribute)
            EventBus.getDefault().post(ColorProgressChangeEvent(colorDetail))
        } else {
            // Below 100, schedules a canvas refresh and an attribute save under the task names
            // that ScreenEvent and completion cancel.
            l.a = true
            l.c = true
            TaskRegistry.schedule("captureTask") {
                emitUiState(CanvasRefresh)
            }
            TaskRegistry.schedule("saveProgressTask") {
                ColorRepository.cacheAttribute(colorDetail.colorAttribute)
            }
        }
    }

    companion object {
        /** Logs picture_entry_failure: the picture could not be opened, and why. */
        fun reportPictureFailure(detail: ColorDetail?, cause: String) {
            EventTracker.logEveryTime(Bundle().apply {
                // detail may be null, in which case the id is stored as null.
                putString("id", detail?.paintId)
                putString("cause", cause)
            }, "picture_entry_failure")
        }

        /**
         * 按设置播放填色音效与振动反馈。
         */
        @JvmStatic
        fun playFeedback() {
            // Each setting is read from preferences once, defaulting to true, and kept in
            // ColorCacheConfig for later calls.
            if (ColorCacheConfig.soundEnabled == null) {
                ColorCacheConfig.soundEnabled =
                    ColorCacheConfig.preferences().getBoolean("winter_sound_enable", true)
            }
            if (ColorCacheConfig.soundEnabled == true) {
                try {
                    // The pool is built once and shared, with one stream, so only one feedback
                    // sound plays at a time.
                    if (CommonUtils.soundPool == null) {
                        val builder = SoundPool.Builder()
                        builder.setMaxStreams(1)
                        builder.setAudioAttributes(
                            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
                        )
                        val pool = builder.build()
                        CommonUtils.soundPool = pool
                        if (pool != null) {
                            pool.setOnLoadCompleteListener(SoundLoadListener())
                        }
                    }
                    // A sound id of 0 means not loaded. SoundPool loads asynchronously, so the
                    // first call may play nothing until loading completes.
                    if (AppUtils.regionSoundId == 0) {
                        val pool = CommonUtils.soundPool
                        if (pool != null) {
                            AppUtils.regionSoundId = pool.load(CommonUtils.appContext, R.raw.region_sound, 1)
                        }
                    }
                    val soundId = AppUtils.regionSoundId
                    if (soundId != 0) {
                        CommonUtils.soundPool?.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
                    }
                } catch (e: Throwable) {
                }
            }
            if (ColorCacheConfig.vibrationEnabled == null) {
                ColorCacheConfig.vibrationEnabled =
                    ColorCacheConfig.preferences().getBoolean("winter_vibration_enable", true)
            }
            if (ColorCacheConfig.vibrationEnabled == true) {
                // Vibrates for 50 ms, using VibrationEffect on API 26 and later and the older call
                // below that. Any failure is ignored.
                val vibrator = AppContextHolder.appContext.getSystemService("vibrator") as? Vibrator
                if (vibrator != null) {
                    try {
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrator.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrator.vibrate(50L)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}

/** The paint screen's view model, as the screen's files name it. */
typealias ColorViewModel = ColorFillViewModel
