/*
 * Turns callbacks from the coloring canvas and the loader into view-model updates, picking the
 * view model type from the kind passed to the constructor. Kind 0 drives ColorViewModel in full.
 * Taps, gestures and long presses advance the guide through ColorEvent values. Region clicks
 * record filled cells in the shared PaintHolder session and update fill counters, and load results
 * emit state plus analytics. Other kinds react only to load success and failure on
 * ColorDetailViewModel. Region ids pack a group key in the red channel and a cell index in the
 * green and blue channels.
 */
package app.colordetail

import android.graphics.Color
import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.colorevents.RegionFilled as ColorRegionEvent
import app.color2.GroupSelected
import app.color2.GuideType
import app.colorevents.LoadingChanged
import app.color.action.ColorDetailViewModel
import app.color.ui.DelayedSuccessCoroutine
import app.image2.ImageSaver
import app.color3.ColorCell
import app.util5.AppUtils
import app.color.action.ColorDetailViewModel as ColorDetailViewModel2
import app.color.action.MinimumDelayAction
import app.color.action.UiStateReducer
import app.platform.SdkUtils
import billing.AppConfig
import app.color2.ColorUiState
import app.colordetail.ColorGameStats as PaintStats
import app.util4.CommonUtils

class PaintStateHandler(val owner: BaseViewModel, val kind: Int) : SdkUtils() {
    /**
     * Each kind marks its view model's load state Failed. Kind 0 also sends TextureError and
     * reports the failure for the current picture; the other kinds set the reducer's error state.
     */
    override fun onLoadFailed() {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                cVM.updateWith(ColorEvent.TextureError)
                ColorFillViewModel.reportPictureFailure(cVM.colorDetail, "texture error")
                cVM.uiState = LoadState.Failed
            }

            1 -> {
                val vm = owner as ColorDetailViewModel
                vm.setUiStatus(UiStateReducer.errorState)
                vm.uiState = LoadState.Failed
            }

            else -> {
                val coroutineScope = owner as ColorDetailViewModel2
                coroutineScope.setUiStatus(UiStateReducer.errorState)
                coroutineScope.uiState = LoadState.Failed
            }
        }
    }

    override fun onCanvasTap() {
        when (kind) {
            0 -> {
                // Taps do nothing once the picture is complete, while a guide is shown, or inside
                // the debounce window; lastTapTime moves only on accepted taps. Example: after an
                // accepted tap at 1000 ms, a tap at 1400 ms is dropped and a tap at 1500 ms is
                // accepted.
                val pCount = PaintHolder.session.progressPercent()
                if (pCount < 100) {
                    val now = System.currentTimeMillis()
                    val cVM = owner as ColorViewModel
                    val currentUi = cVM._uiState.value.guideType
                    // Taps closer than 500 ms to the previous one are ignored
                    if (currentUi == GuideType.None && now - cVM.lastTapTime >= 500) {
                        cVM.lastTapTime = now
                        if (cVM.hintShowing) {
                            cVM.updateWith(ColorEvent.RepeatHintTap)
                        } else {
                            cVM.updateWith(ColorEvent.HintTap)
                        }
                    }
                }
            }
        }
    }

    override fun onGestureBegin() {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                val currentGuide = cVM._uiState.value.guideType
                // A gesture start is forwarded only while the guide is ColorFilling, RepeatHint or
                // HintArea; any other guide returns early. onGestureEnd applies the same filter.
                if (currentGuide != GuideType.ColorFilling) {
                    val stateValue = cVM._uiState.value
                    val isRepeat = stateValue.guideType == GuideType.RepeatHint
                    val stateValue2 = cVM._uiState.value
                    val isHint = stateValue2.guideType == GuideType.HintArea
                    if (!isRepeat) {
                        if (!isHint) {
                            return
                        }
                    }
                }
                cVM.updateWith(ColorEvent.GestureBegin)
            }
        }
    }

    override fun onGestureEnd() {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                val currentGuide = cVM._uiState.value.guideType
                if (currentGuide != GuideType.ColorFilling) {
                    val stateValue = cVM._uiState.value
                    val isRepeat = stateValue.guideType == GuideType.RepeatHint
                    val stateValue2 = cVM._uiState.value
                    val isHint = stateValue2.guideType == GuideType.HintArea
                    if (!isRepeat) {
                        if (!isHint) {
                            return
                        }
                    }
                }
                cVM.updateWith(ColorEvent.GestureEnd)
            }
        }
    }

    override fun onLongPress(id: Int) {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                // An id of 0 is ignored, as are regions already colored and presses on the group
                // already selected, so a long press acts only when it switches groups.
                if (id != 0) {
                    val holder = PaintHolder.session
                    if (!holder.isColorColored(id)) {
                        // The red channel holds the key of the color group
                        val groupKey = Color.red(id)
                        val selectedKey = holder.currentColor?.groupIndex
                        if (selectedKey != groupKey) {
                            // Switching groups counts as user activity and stops any running hint,
                            // resetting hintShowing and hintJob together.
                            cVM.userIdle = false
                            if (cVM.hintShowing) {
                                cVM.hintShowing = false
                                cVM.hintJob?.cancel(null)
                                cVM.hintJob = null
                            }
                            // The first_long_press preference defaults to true, so the first long
                            // press sends FirstLongPress and flips the preference to false. Later
                            // long presses send LongPressGuide only while one of the five listed
                            // guides is active.
                            if (PaintStats.prefs.getBoolean("first_long_press", true)) {
                                PaintStats.prefs.putBoolean("first_long_press", false)
                                cVM.updateWith(ColorEvent.FirstLongPress)
                            } else {
                                val currentGuide = cVM._uiState.value.guideType
                                if (currentGuide == GuideType.ColorFilling || currentGuide == GuideType.FirstSelectColor || currentGuide == GuideType.RepeatHint || currentGuide == GuideType.HintArea || currentGuide == GuideType.NotSelectColor) {
                                    cVM.updateWith(ColorEvent.LongPressGuide)
                                }
                            }
                            // When colorSparse has no entry for the key, the selection is left
                            // unchanged, although the idle and hint state were already reset
                            // above.
                            val groupInfo = holder.colorSparse.get(groupKey)
                            if (groupInfo != null) {
                                holder.currentColor = groupInfo
                                cVM.updateWith<ColorUiState>(UiStateUpdateLambda(groupInfo, 0))
                                cVM.emitUiState(GroupSelected(groupInfo))
                                ColorViewModel.playFeedback()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onScaleChanged(v: Boolean) {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                val current = cVM._uiState.value.showZoom
                // Equal values are skipped, so showZoom is not rewritten on every scale callback.
                if (v != current) {
                    cVM.updateWith { s: ColorUiState -> s.copy(showZoom = v) }
                }
            }
        }
    }

    override fun onLoadSuccess() {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                cVM.updateWith(ColorEvent.LoadFinished)
                cVM.emitUiState(LoadingChanged(false))
                val detail = cVM.colorDetail
                val src = cVM.colorSource
                // The loading-enter event is sent only when both the detail and its source are
                // set.
                if (detail != null && src != null) {
                    val bundle = Bundle()
                    bundle.putString("id", detail.paintId)
                    // A value of -1 marks today's play count as not yet loaded, so it is read from
                    // preferences once. The count in the event is taken before recordPicOpened
                    // runs below.
                    if (PaintStats.todayPlayCount == -1) {
                        PaintStats.todayPlayCount = PaintStats.prefs.getInt("today_pic_play_count", 0)
                    }
                    bundle.putInt("numeric_value", PaintStats.todayPlayCount)
                    bundle.putString("content_information", src.source)
                    bundle.putInt("geographic_location", src.location)
                    bundle.putString("all_categories_sort", detail.colorBean.categoryNames)
                    bundle.putString("sorting_operation", src.category)
                    // onlineDate is multiplied by 1000 before formatting, which treats it as
                    // seconds; a missing date formats 0.
                    val onlineMillis = detail.colorBean.onlineDate?.toLong()?.times(1000) ?: 0L
                    bundle.putString("online_duration", ImageSaver.formatDateTime(onlineMillis))
                    EventTracker.track(bundle, "picture_loading_enter")
                }
                PaintStats.recordPicOpened()
                val cd = cVM.colorDetail
                // The four tracking flags are cleared before the durations are computed from the
                // start, end and excluded timestamps held in AppUtils.
                AppUtils.totalTracking = false
                AppUtils.loadingTracking = false
                AppUtils.decompressionTracking = false
                AppUtils.analysisTracking = false
                val now = System.currentTimeMillis()
                val firstBundle = Bundle()
                // Each duration is end minus start minus excluded time, passed through clampDelay
                // with 3 and 0L. Example: loading from 1000 ms to 1800 ms with 200 ms excluded
                // passes 600.
                firstBundle.putLong(
                    "loading_duration",
                    CommonUtils.clampDelay(3, AppUtils.loadingEnd - AppUtils.loadingStart - AppUtils.loadingExcluded, 0L)
                )
                firstBundle.putLong(
                    "decompression_duration",
                    CommonUtils.clampDelay(3, AppUtils.decompressionEnd - AppUtils.decompressionStart - AppUtils.decompressionExcluded, 0L)
                )
                firstBundle.putLong(
                    "analysis_duration",
                    CommonUtils.clampDelay(3, AppUtils.analysisEnd - AppUtils.analysisStart - AppUtils.analysisExcluded, 0L)
                )
                firstBundle.putLong(
                    "total_duration",
                    CommonUtils.clampDelay(3, now - AppUtils.totalStart - AppUtils.totalExcluded, 0L)
                )
                EventTracker.logEvent(
                    "picture_first_start_load",
                    firstBundle,
                    AnalyticsSource.AppLifecycle
                )
                // The gallery event reuses the same now, so both events report the same total
                // duration.
                val secondBundle = Bundle()
                secondBundle.putString("id", cd.paintId)
                secondBundle.putLong(
                    "total_duration",
                    CommonUtils.clampDelay(3, now - AppUtils.totalStart - AppUtils.totalExcluded, 0L)
                )
                EventTracker.track(secondBundle, "gallery_image_load")
                // The excluded times are reset to zero so the next picture's measurements start
                // fresh; the start and end timestamps are left as they are.
                AppUtils.totalExcluded = 0L
                AppUtils.loadingExcluded = 0L
                AppUtils.decompressionExcluded = 0L
                AppUtils.analysisExcluded = 0L
                // Success is set last, after every event for this load has been sent.
                cVM.uiState = LoadState.Success
            }

            // For kinds other than 0, this callback only launches a follow-up action in the view
            // model's coroutine scope and changes no state itself.
            1 -> {
                val vm = owner as ColorDetailViewModel
                val onSuccessAction = DelayedSuccessCoroutine(vm)
                vm.launch { onSuccessAction() }
            }

            else -> {
                val vm = owner as ColorDetailViewModel2
                vm.launch { MinimumDelayAction(vm)() }
            }
        }
    }

    override fun onRegionClick(id: Int, x: Int, y: Int) {
        when (kind) {
            0 -> {
                val cVM = owner as ColorViewModel
                // Clicks on id 0, or on a region that is already colored, are ignored.
                if (id != 0) {
                    val holder = PaintHolder.session
                    if (!holder.isColorColored(id)) {
                        // A click counts as user activity. It either dismisses a showing hint or,
                        // when no hint is shown, advances the ColorFilling, RepeatHint or HintArea
                        // guide, never both.
                        cVM.userIdle = false
                        if (cVM.hintShowing) {
                            cVM.hintShowing = false
                            cVM.hintJob?.cancel(null)
                            cVM.hintJob = null
                        } else {
                            val currentGuide = cVM._uiState.value.guideType
                            if (currentGuide == GuideType.ColorFilling || currentGuide == GuideType.RepeatHint || currentGuide == GuideType.HintArea) {
                                cVM.updateWith(ColorEvent.RegionTapGuide)
                            }
                        }
                        // Example: an id whose red, green and blue channels are 3, 2 and 10
                        // targets group 3 and cell 2 * 256 + 10 = 522.
                        val groupKey = Color.red(id)
                        val managerGroups = holder.detailData?.groupList
                        val target = managerGroups?.get(groupKey)
                        // If the group list is null or has nothing for the key, the click is
                        // dropped and no counters change.
                        if (target != null) {
                            // The cell index is stored in the green and blue channels
                            val cellIndex = Color.blue(id) + Color.green(id) * 256
                            val paintId = target.groupColor
                            // Unlike the batch fill in PaintActionLambda, this cell keeps the
                            // tap's x and y, which are also passed to the RegionFilled event.
                            holder.addColored(ColorCell(cellIndex, paintId, x, y))
                            cVM.emitUiState(ColorRegionEvent(x, y, paintId, id, AppConfig.fillEffectEnabled() == true))
                            // progress is read after addColored has recorded the cell.
                            if (target.progress >= 100) {
                                cVM.onColoredAddition()
                            }
                            // Each click adds one to the persisted region total and to the
                            // per-view-model fillCount; only fills 1 and 2 send registration
                            // events.
                            val totalDone = PaintStats.regionTotalCount + 1
                            PaintStats.regionTotalCount = totalDone
                            PaintStats.prefs.putInt("region_total_total_count", totalDone)
                            cVM.fillCount += 1
                            val regionDetail = cVM.colorDetail
                            if (cVM.fillCount > 2) {
                            } else {
                                val noteBundle = Bundle()
                                noteBundle.putString("id", regionDetail.paintId)
                                if (cVM.fillCount == 1) {
                                    EventTracker.track(noteBundle, "picture_registration_complete_1")
                                } else if (cVM.fillCount == 2) {
                                    EventTracker.track(noteBundle, "picture_registration_complete_2")
                                }
                            }
                            cVM.applyProgressUpdate()
                        }
                    }
                }
            }
        }
    }
}
