/*
 * Runs one of the paint screen's actions when invoked, chosen by the kind passed to the
 * constructor. Most kinds only forward a fixed event to the view model through emitUiState or
 * handleIntent. Kind 0 leaves the paint screen for the main page and counts a store entry. Kind 5
 * fills the whole selected color group. Any kind outside 0 to 11 saves the session's colored cells
 * and progress. Kinds 0 and 5 update counters held in AppConfig and ColorGameStats and persist
 * them to preferences.
 */
package app.colordetail

import android.os.Bundle
import app.analytics2.EventTracker
import app.colorevents.BackAction
import app.colorevents.CanvasRefresh
import app.colorevents.CloseAction
import app.color2.ColorFilledList
import app.colorevents.ExitAction
import app.colorevents.PopupOpenEvent
import app.colorevents.GuideAction
import app.colorevents.ShadowDefaultEvent
import app.launch.ColorNavigator
import app.color2.ColorFillIntent
import app.colorevents.ZoomToFirstRegion
import app.colorevents.ShareAction
import app.ads.AdsFacade
import app.startup.AdClickableImage
import app.color3.ColorCell
import app.color3.ColorFileCache
import app.cache.room.ColorRepository
import app.cache.room.SaveProgressCoroutine
import billing.AppConfig
import app.colordetail.ColorGameStats as PaintStats
import kotlinx.coroutines.launch

class PaintActionLambda(val model: ColorViewModel, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                ColorNavigator.openMainPage()
                AdsFacade.onPaintExit()
                val offer = AdClickableImage.current
                if (offer != null) {
                    offer.rewardListener = null
                }
                AdsFacade.resetAds()
                // A value of -1 marks a count not yet read, so the stored value is loaded once and
                // later calls reuse the in-memory field; the pre-increment then makes the first
                // store entry write 1.
                if (AppConfig.storeEntryCount == -1) {
                    AppConfig.storeEntryCount =
                        AppConfig.prefs().getInt("winter_color_into_store_count", 0)
                }
                val entryCount = ++AppConfig.storeEntryCount
                AppConfig.prefs().putInt("winter_color_into_store_count", entryCount)
                val bundle = Bundle()
                bundle.putInt("source", 1)
                bundle.putString("origin", "painticon")
                EventTracker.track(bundle, "payment_page_display")
            }

            1 -> {
                model.emitUiState(PopupOpenEvent)
            }

            2 -> {
                model.emitUiState(ShadowDefaultEvent)
            }

            3 -> {
                model.emitUiState(ShareAction)
            }

            4 -> {
                model.emitUiState(BackAction)
            }

            5 -> {
                // Fills every cell of the selected group at once
                val paintHolder = PaintHolder.session
                // The cells get coordinates 0,0 because there is no tap position. Each cell is
                // recorded in the session and also collected, so the UI receives a single list
                // event. When no group is selected, the batch stays empty.
                val batch = ArrayList<ColorCell>()
                paintHolder.currentColor?.let { groupInfo ->
                    groupInfo.regionList.forEach { cellIndex ->
                        val idx = cellIndex.toInt()
                        val newCell = ColorCell(idx, groupInfo.groupColor, 0, 0)
                        paintHolder.addColored(newCell)
                        batch.add(newCell)
                    }
                }
                // Once the group is complete (progress 100 or more) or none is selected, the
                // selection moves on to whatever findNextColor returns.
                val group = paintHolder.currentColor
                if (group == null || group.progress >= 100) {
                    paintHolder.currentColor = paintHolder.findNextColor()
                }
                // Nothing below runs for an empty batch, so counters and analytics change only
                // when cells were filled. Example: a stored total of 30 regions and a batch of 12
                // writes 42 under region_total_total_count.
                if (batch.isNotEmpty()) {
                    model.emitUiState(ColorFilledList(batch, AppConfig.fillEffectEnabled() == true))
                    model.onColoredAddition()
                    val filledTotal = PaintStats.regionTotalCount + batch.size
                    PaintStats.regionTotalCount = filledTotal
                    PaintStats.prefs.putInt("region_total_total_count", filledTotal)
                    model.fillCount += 1
                    val content = model.colorDetail
                    // Registration events fire only for the first and second fills on this view
                    // model; a fillCount of 3 or more sends nothing.
                    if (model.fillCount > 2) {
                    } else {
                        val bundle = Bundle()
                        bundle.putString("id", content.paintId)
                        if (model.fillCount == 1) {
                            EventTracker.track(bundle, "picture_registration_complete_1")
                        } else if (model.fillCount == 2) {
                            EventTracker.track(bundle, "picture_registration_complete_2")
                        }
                    }
                    model.applyProgressUpdate()
                }
            }

            6 -> {
                model.emitUiState(ZoomToFirstRegion)
            }

            7 -> {
                model.emitUiState(ExitAction)
            }

            8 -> {
                model.emitUiState(GuideAction)
            }

            9 -> {
                model.handleIntent(ColorFillIntent.LoadPicture)
            }

            10 -> {
                model.emitUiState(CloseAction)
            }

            11 -> {
                model.emitUiState(CanvasRefresh)
            }

            else -> {
                // The colored list is copied with toList before caching, so later fills do not
                // alter what is written. The cache step is skipped when the session id is null.
                // Progress is saved in a coroutine launched on the repository's scope, and this
                // call does not wait for it.
                val holder = PaintHolder.session
                holder.id?.let { uri ->
                    val buffer = holder.coloredList.toList()
                    ColorFileCache.saveColoredList(uri, buffer)
                }
                val pct = holder.progressPercent()
                val cd = model.colorDetail
                ColorRepository.scope.launch { SaveProgressCoroutine(cd, pct)() }
            }
        }
    }
}
