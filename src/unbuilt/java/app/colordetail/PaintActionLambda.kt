package app.colordetail

import android.os.Bundle
import app.analytics2.EventTracker
import app.colorstate.BackAction
import app.colorstate.CanvasRefresh
import app.colorstate.CloseAction
import app.color2.ColorFilledList
import app.colorstate.ExitAction
import app.colorstate.GiftPopupAction
import app.colorstate.GuideAction
import app.colorstate.HintAction
import app.colorstate.OpenStoreAction
import app.colorstate.RetryAction
import app.colorstate.SettingsAction
import app.colorstate.ShareAction
import app.holder.OfferHolder
import app.color3.ColorCell
import app.color3.ColorFileCache
import app.reminder.ReminderManager
import app.cache.room.ColorRepository
import app.cache.room.SaveProgressCoroutine
import billing.AppConfig
import app.store.StoreLauncher
import kotlinx.coroutines.launch

/**
 * Each instance runs the one action picked by kind. Any kind outside 0 to 11 falls to the save
 * branch at the end.
 */
class PaintActionLambda(val model: ColorViewModel, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                model.sendAction(OpenStoreAction)
                StoreLauncher.instance.prepare()
                val offer = OfferHolder.current
                if (offer != null) {
                    offer.listener = null
                }
                ReminderManager.instance.reset()
                // -1 means the count has not been read yet. It is loaded from prefs once, then
                // raised and written back so memory and prefs agree. For example, a stored 4
                // becomes 5.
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
                model.sendAction(GiftPopupAction)
            }

            2 -> {
                model.sendAction(HintAction)
            }

            3 -> {
                model.sendAction(ShareAction)
            }

            4 -> {
                model.sendAction(BackAction)
            }

            5 -> {
                // Fills every cell of the selected group at once
                val paintHolder = PaintHolder.session
                val batch = ArrayList<ColorCell>()
                paintHolder.selectedGroup?.let { groupInfo ->
                    groupInfo.cells.forEach { cellIndex ->
                        val idx = cellIndex.toInt()
                        val newCell = ColorCell(idx, groupInfo.colorId, 0, 0)
                        paintHolder.fillCell(newCell)
                        batch.add(newCell)
                    }
                }
                // The group is read again after filling, so its progress includes the new cells.
                // No group, or one at 100 percent, moves selection to nextGroup().
                val group = paintHolder.selectedGroup
                if (group == null || group.progress >= 100) {
                    paintHolder.selectedGroup = paintHolder.nextGroup()
                }
                // An empty batch (no group selected, or a group without cells) sends no event and
                // changes no stats.
                if (batch.isNotEmpty()) {
                    model.sendEvent(ColorFilledList(batch, AppConfig.fillEffectEnabled() == true))
                    model.onGroupCompleted()
                    // The running region total grows by the batch size. For example, 40 plus 6
                    // cells gives 46, stored in both memory and prefs.
                    val filledTotal = PaintStats.regionTotal() + batch.size
                    PaintStats.regionTotalCount = filledTotal
                    PaintStats.prefs().putInt("region_total_total_count", filledTotal)
                    model.fillCount += 1
                    val content = model.model
                    // Registration events are tracked for the first and second fill of this model
                    // only.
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
                    model.onFillFinished()
                }
            }

            6 -> {
                model.sendAction(SettingsAction)
            }

            7 -> {
                model.sendAction(ExitAction)
            }

            8 -> {
                model.sendAction(GuideAction)
            }

            9 -> {
                model.sendAction(RetryAction)
            }

            10 -> {
                model.sendAction(CloseAction)
            }

            11 -> {
                model.sendEvent(CanvasRefresh)
            }

            else -> {
                // Cells are written to file only when savePath is set. Progress is saved either
                // way, on the repository scope.
                val holder = PaintHolder.session
                holder.savePath?.let { uri ->
                    val buffer = holder.filledCells.toIntArray()
                    ColorFileCache.save(uri, buffer)
                }
                val pct = holder.progressPercent()
                val cd = model.model
                val task = SaveProgressCoroutine(cd, pct, null)
                ColorRepository.scope.launch(block = task)
            }
        }
    }
}
