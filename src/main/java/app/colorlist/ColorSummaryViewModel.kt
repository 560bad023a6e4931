/*
 * Tracks the finished and unfinished color counts shown on the gallery tabs, starting from zero
 * for both. Every intent, deletion event and progress event launches the same LoadCountsAction,
 * which queries both counts again.
 */
package app.colorlist

import app.contract.ColorCountState
import app.contract.UiIntent
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewState
import com.melnelia.housecolor.event.ColorDeletedEvent
import com.melnelia.housecolor.event.ColorProgressChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ColorSummaryViewModel: BaseViewModel() {

  override fun initialState(): ViewState {
    return ColorCountState(0 ,0)
  }

  init {
    EventBus.getDefault().register(this)
  }

  /**
   * This undoes the registration in init, so the bus stops delivering events to a cleared model.
   */
  override fun onCleared() {
    EventBus.getDefault().unregister(this)
  }

  fun handleIntent(intent: UiIntent) {
    launch(block = LoadCountsAction(this))
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onReceiveColorDeletedEvent(event: ColorDeletedEvent) {
    launch(block = LoadCountsAction(this))
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onReceiveColorProgressEvent(event: ColorProgressChangeEvent) {
    launch(block = LoadCountsAction(this))
  }

}
