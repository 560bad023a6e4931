/*
 * Applies each event from a DirInitializer flow to the coloring view, the Compose group list and a
 * few ad and analytics flags. Init replaces the group list; single and batch fills queue cells on
 * the renderer and restart the tips timer when it is not running; a finished group is either kept
 * for the list to show or removed at once, and the next group is selected now or after the
 * renderer's queued work ends. Finishing the picture starts a delayed move to edit mode. The zoom
 * event animates the view onto the current group's first region.
 */
package app.colordetail

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.RectF
import android.util.SparseArray
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.colorevents.*
import app.color2.ColorInit
import app.color2.GroupFinished
import app.color2.GroupSelected
import app.color3.ColorCell
import app.color3.ColorGroupInfo
import app.color3.ColorCount as ColorInfo
import app.mosaic.PendingInfo
import app.colorrender.ZoomAnimatorListener
import app.colorrender.ZoomUpdateListener
import app.colorui.DelayedTask
import app.dispatch.EventRunnable
import app.settings2.ColorCount as ShadowSettings
import app.startup.AdClickableImage
import app.thread.AppThreads
import app.tips.TipsController
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.viewmodel.DirInitializer
import kotlinx.coroutines.launch

class ColorViewEventCollector(
    private val colorList: SnapshotStateList<ColorGroupInfo>,
    private val colorView: ColorView,
    private val colorState: MutableState<ColorGroupInfo?>,
    private val animationController: TipsController,
    private val pendingFlag: MutableState<Boolean>,
    private val listState: LazyListState,
    private val selectedItem: MutableState<ColorGroupInfo?>,
    private val scope: CoroutineScope,
    private val detailState: MutableState<Boolean>,
    private val hintInfo: DelayedTask,
    private val callbacks: ColorViewModel,
    private val detail: ColorDetail,
    private val source: ColorSourceData
) : FlowCollector<DirInitializer> {
    /**
     * Events run one at a time in the order the flow emits them; any event type not matched below
     * is ignored.
     */
    override suspend fun emit(value: DirInitializer) {
        when (value) {
            is ColorInit -> {
                // Clearing before addAll replaces the list contents rather than merging, so a
                // repeated init leaves no duplicates.
                colorList.clear()
                colorList.addAll(value.groupList)
                colorView.selectColorGroup(colorState, value.selectedGroupItem)
            }
            is RegionFilled -> {
                val timerJob = animationController.resetJob
                // The timer restarts only when no reset job exists or the previous one has ended,
                // so a run of quick fills does not keep restarting a timer that is already
                // running.
                if (timerJob == null || !timerJob.isActive) {
                    animationController.restartTimer()
                }
                colorView.apply {
                    colorController?.colorRenderer?.apply {
                        // A colorValue of 0 queues nothing on the renderer, but refresh() below
                        // still runs.
                        if (value.colorValue != 0) {
                            // green and blue channels only
                            val color = Color.green(value.rgb) * 256 + Color.blue(value.rgb)
                            val cell = ColorCell(color, value.colorValue, value.x, value.y)
                            // The add takes the pendingItems lock, so it cannot interleave with
                            // other code that synchronizes on the same list.
                            synchronized(pendingItems) {
                                pendingItems.add(PendingInfo(cell, value.animated))
                            }
                            runOnDraw(EventRunnable(this, color, 12))
                            updateRenderState(true)
                            notifyListener()

                            if (value.animated) {
                                // Removing before posting keeps only one frameCallback pending,
                                // timed from the latest animated fill. For example, an
                                // animDuration of 300 ms fires it 800 ms later.
                                val delay = animDuration + 500L
                                AppThreads.removeFromUi(frameCallback)
                                AppThreads.postToUi(frameCallback, delay)
                            }
                        }
                    }

                    refresh()
                }

                // Removing the current group's row and adding it back at the same index leaves the
                // order unchanged. It still records a change in the snapshot list, so that row is
                // composed again.
                val index = colorList.indexOfFirst { it.groupIndex == colorState.value?.groupIndex }
                if (index != -1) {
                    val item = colorList[index]
                    colorList.removeAt(index)
                    colorList.add(index, item)
                }
            }
            is GroupFinished -> {
                val group = value.explodeGroup
                val index = colorList.indexOf(group)
                // A group whose row lies between the first and last visible rows is handed to
                // selectedItem instead of being removed. It is also removed when no rows are laid
                // out or when the group is not in the list; for a missing group, remove is a
                // no-op.
                if (index >= listState.firstVisibleItemIndex &&
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { index <= it.index } == true
                ) {
                    selectedItem.value = group
                } else {
                    colorList.remove(group)
                }

                // A null controller or renderer counts as having no work, so the next group is
                // selected at once. Otherwise ColorViewDisposer is set as the animation listener
                // and handles the selection.
                if (colorView.colorController?.colorRenderer?.hasWork() != true) {
                    colorView.selectColorGroup(colorState, value.nextGroup)
                } else {
                    colorView.setColorAnimListener(ColorViewDisposer(colorView, colorState, value))
                }
            }
            FinishAllEvent -> {
                colorView.showLabels(true)
                colorView.showShadow(true)

                // Clears flag c and stamps b with the current time; CanvasRefresh and
                // ResetAnimation set the same two fields.
                com.moloco.sdk.internal.publisher.nativead.l.c = false
                com.moloco.sdk.internal.publisher.nativead.l.b = System.currentTimeMillis()

                AdClickableImage.interstitial?.displayState = null
                // The report waits 2 s before navigating, so it runs in scope rather than blocking
                // this collector.
                scope.launch {
                    DelayedAnalysisReport(detail, source).report()
                }
            }

            is RegionsFilled -> {
                val timerJob = animationController.resetJob
                if (timerJob == null || !timerJob.isActive) {
                    animationController.restartTimer()
                }

                colorView.apply {
                    colorController?.colorRenderer?.apply {
                        // Batch fills go straight to addItems. Unlike a single fill, they do not
                        // post frameCallback here.
                        addItems(value.colorList, value.filledAnim)
                    }

                    refresh()
                }
            }
            // The capture task's turn (1.5 s after the last fill): the fills are saved and no capture is pending.
            CanvasRefresh -> {
                PaintActionLambda(callbacks, 12)()
                com.moloco.sdk.internal.publisher.nativead.l.c = false
                com.moloco.sdk.internal.publisher.nativead.l.b = System.currentTimeMillis()
            }
            ResetAnimation -> {
                com.moloco.sdk.internal.publisher.nativead.l.c = false
                com.moloco.sdk.internal.publisher.nativead.l.b = System.currentTimeMillis()
                colorView.showLabels()
            }

            is ShadowEvent -> {
                colorView.showShadow(value.value)
            }

            ShadowDefaultEvent -> {
                colorView.setShadowType(ShadowSettings.shadowType())
            }

            is GroupSelected -> {
                colorView.selectColorGroup(colorState, value.currentGroup)
            }
            // 拉近镜头至第一个区域
            ZoomToFirstRegion -> {
                // Nothing happens when there is no paint data, when the current group has no
                // regions, or when the first region id has no entry in the region store.
                val group = colorView.paintData?.currentColor
                if (group != null) {
                    val regionIds = group.regionList.toList()
                    if (regionIds.isNotEmpty()) {
                        val regionId = regionIds[0]
                        val controller = colorView
                        val colorInfo = (controller.regionStore.regions as SparseArray<*>).get(regionId) as ColorInfo?
                        if (colorInfo != null) {
                            val zoom = controller.zoomController
                            // The target scale is zoomTarget divided by the region size, capped at
                            // maxScale. For example, with zoomTarget 200 and size 50 the result is
                            // 4, and with maxScale 3 it becomes 3.
                            val scale = (zoom.settings.zoomTarget / colorInfo.size).coerceAtMost(zoom.maxScale)
                            zoom.isZooming = true
                            val transform = zoom.transform
                            // The start scale and translation are saved before the transform is
                            // changed, so the animator can run from the view the user saw.
                            val startScaleX = transform.getMatrixScaleX()
                            val startScaleY = transform.getMatrixScaleY()
                            val startX = transform.getTranslateX()
                            val startY = transform.getTranslateY()
                            val pivotX = zoom.viewWidth / 2f
                            val pivotY = zoom.viewHeight / 2f
                            // The target scale is applied about the view centre before
                            // viewportRect is read, so the bounds used for the offsets are those
                            // at the target scale.
                            zoom.transform.setScaleAbout(scale, scale, pivotX, pivotY, true)
                            val bounds: RectF = transform.viewportRect
                            val imageWidth = zoom.imageWidth
                            // The offset is the viewport width times the region centre's distance
                            // from the image centre, as a fraction of the image width. For
                            // example, imageWidth 1000, centerX 250 and a 2000 px viewport give
                            // 2000 × 250 / 1000 = 500.
                            val offsetX = bounds.width() * ((imageWidth / 2f - colorInfo.centerX) / imageWidth)
                            val imageHeight = zoom.imageHeight
                            val offsetY = bounds.height() * ((colorInfo.centerY - imageHeight / 2f) / imageHeight)
                            val animator = ValueAnimator.ofFloat(0f, 1f)
                            animator.duration = 550L
                            // Each start value is passed with a second value computed from the
                            // target scale or offset, together with the zoom controller the
                            // listener updates.
                            animator.addUpdateListener(
                                ZoomUpdateListener(
                                    startScaleX, startScaleX - scale,
                                    startScaleY, startScaleY - scale,
                                    startX, startX - offsetX,
                                    startY, startY - offsetY,
                                    zoom
                                )
                            )
                            animator.addListener(ZoomAnimatorListener(zoom, 0))
                            animator.start()
                            // zoomEndRunnable runs 100 ms after the 550 ms animation. It is
                            // removed first so only one copy stays pending.
                            val zoomEnd = zoom.zoomEndRunnable
                            AppThreads.removeFromUi(zoomEnd)
                            AppThreads.postToUi(zoomEnd, 100 + 550L)
                            zoom.redraw()
                            colorView.listener?.onScaleChanged(true)
                        }
                    }
                }
            }

            // 奖励广告
            HintZoomInEvent -> {
                // With no rewarded ad nothing happens; otherwise the reward listener (kind 2) is
                // set before activation.
                AdClickableImage.rewarded?.apply {
                    rewardListener = RewardPromptAction(detailState, this, hintInfo, callbacks, 2)
                    activate("hint_zoomIn")
                }
            }
            PopupOpenEvent -> {
                // Only ever set to true here; nothing in this collector resets it.
                pendingFlag.value = true
            }

            // 插屏广告
            StrengthenInterEvent -> {
                AdClickableImage.interstitial?.activate("strengthenInter")
            }

            else -> {}
        }
    }
}
