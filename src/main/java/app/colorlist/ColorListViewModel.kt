/*
 * Holds the gallery's list of colors and keeps it in step with EventBus events for deleted colors
 * and progress changes. UI intents either report whether the loaded list is empty or start loading
 * through ReloadDataAction or LoadMoreDataAction, each given this model. Event handlers run on a
 * background thread and change the shared list under a lock. After each change they publish a list
 * snapshot and an emptiness event. The model registers with EventBus when constructed and
 * unregisters in onCleared.
 */
package app.colorlist

import app.collection.updateWhere
import app.contract.GalleryInitialState as ColorListInitialState
import app.contract.GalleryItemsState as ColorListState
import app.contract.EmptyStateEvent as ColorsChangedState
import app.contract.LoadMoreFinishedState as ColorsLoadedState
import app.contract.LoadColorsIntent
import app.contract.RefreshIntent
import app.contract.UiIntent
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.event.ColorDeletedEvent
import com.melnelia.housecolor.event.ColorProgressChangeEvent
import com.melnelia.housecolor.model.MyGalleryData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ColorListViewModel : BaseViewModel() {
  /**
   * Event handlers lock on this list before changing it.
   */
  val colors = mutableListOf<MyGalleryData>()

  var filterFinished: Boolean = false

  override fun initialState(): ViewState = ColorListInitialState

  init {
    EventBus.getDefault().register(this)
  }

  override fun onCleared() {
    EventBus.getDefault().unregister(this)
  }

  /**
   * Receives the specific intent types.
   * It checks the current state before performing any action.
   */
  fun handleIntent(intent: UiIntent) {
    // Any other UiIntent type matches no branch and is ignored.
    when (intent) {
      is LoadColorsIntent -> {
        // Nothing to do while loading; once loaded, only report the current state.
        if (uiState != LoadState.Loading) {
          if (uiState == LoadState.Success) {
            // 提供给UI当前颜色数量的信息
            emitUiState(ColorsLoadedState(colors.isEmpty(), filterFinished))
          } else {
            launch { ReloadDataAction(this)() }
          }
        }
      }
      is RefreshIntent -> {
        launch { LoadMoreDataAction(this)() }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onReceiveColorDeletedEvent(event: ColorDeletedEvent) {
    synchronized(colors) {
      colors.removeIf { paint -> paint.paintId == event.colorDetail.paintId }
      // toList hands the UI a copy, so later removals from colors do not change the list it
      // already holds.
      updateState(ColorListState(colors.toList()))
      emitUiState(ColorsChangedState(colors.isEmpty()))
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onReceiveColorProgressEvent(event: ColorProgressChangeEvent) {
    synchronized(colors) {
      if (event.colorDetail.colorAttribute.finished) {
        colors.removeIf(ProgressPaintMatcher(event, 0))
      } else {
        // Unfinished colors are updated in place only when progress is above zero. At zero
        // progress the list stays as it is, but both states below are still emitted.
        if (event.colorDetail.colorAttribute.progress > 0) {
          colors.updateWhere(
            findBlock = ProgressPaintMatcher(event, 1),
            transform = { color ->
              MyGalleryData(color.paintId, event.colorDetail.colorBean, event.colorDetail.colorAttribute)
            }
          )
        }
      }
      updateState(ColorListState(colors.toList()))
      emitUiState(ColorsChangedState(colors.isEmpty()))
    }
  }

}
