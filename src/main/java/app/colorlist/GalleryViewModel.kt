/*
 * Keeps an in-memory list of finished colorings for the gallery, paged from ColorRepository 30 at
 * a time and patched from EventBus events. Loads run in coroutines, while deletion and progress
 * events arrive on EventBus background threads. Because of this, each change to items and the
 * state emitted after it happens inside synchronized(items). Registering in init is paired with
 * unregistering in onCleared; without that, the bus would keep delivering events to a cleared
 * instance.
 */
package app.colorlist

import app.cache.room.ColorRepository
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.event.ColorDeletedEvent
import com.melnelia.housecolor.event.ColorProgressChangeEvent
import com.melnelia.housecolor.model.MyGalleryData
import app.contract.UiIntent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.contract.EmptyStateEvent
import app.contract.GalleryInitialState
import app.contract.GalleryItemsState
import app.contract.GalleryItemsState as ItemsUpdatedEvent
import app.contract.LoadMoreFinishedState
import app.contract.LoadMoreIntent
import app.contract.LoadMoreStartEvent
import app.contract.LoadingStateEvent
import app.contract.ReloadIntent

class GalleryViewModel : BaseViewModel() {
    private val items = mutableListOf<MyGalleryData>()
    private var endReached = false

    init {
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    // 초기 상태의 엔티티를 정의합니다.
    override fun initialState(): ViewState {
        return GalleryInitialState
    }

    /**
     * 갤러리 화면과 상호작용하는 모든 사용자 의도를 여기서 처리합니다.
     */
    fun handleIntent(intent: UiIntent) {
        if (intent is ReloadIntent) {
            // A reload while loading is dropped. Once a load has succeeded, the list is not
            // fetched again and only the current empty and end flags are re-sent.
            if (uiState == LoadState.Loading) return

            if (uiState == LoadState.Success) {
                emitUiState( LoadMoreFinishedState(items.isEmpty(), endReached))
                return
            }
            // 새로운 페이지 데이터를 가져옵니다.
            launch {
                uiState = LoadState.Loading
                emitUiState(LoadingStateEvent)
                val newPaintIds = ColorRepository.loadFinishedPage(30, 0)
                synchronized(items) {
                    items.clear()
                    items.addAll(newPaintIds)
                    updateState(GalleryItemsState(newPaintIds))
                    emitUiState(EmptyStateEvent(newPaintIds.isEmpty()))
                    uiState = LoadState.Success
                }
            }

        } else if (intent is LoadMoreIntent){
            launch {
                emitUiState(LoadMoreStartEvent)
                // The offset is the count already held; for example, after two pages of 30 the
                // next request starts at 60. An empty page sets endReached.
                val paintIds = ColorRepository.loadFinishedPage(30, items.size)
                endReached = paintIds.isEmpty()

                synchronized(items) {
                    items.addAll(paintIds)
                    // toList() hands the screen a copy, so later edits to items under the lock do
                    // not change the emitted list.
                    updateState(ItemsUpdatedEvent(items.toList()))
                    emitUiState(LoadMoreFinishedState(items.isEmpty(), endReached))
                }
            }
        }
    }

    // --- EventBus 리스너 ---
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveColorDeletedEvent(event: ColorDeletedEvent) {
        // Drops every entry with the deleted paintId. If none matches, the unchanged list and
        // empty flag are still re-sent.
        synchronized(items) {
            items.removeIf { it.paintId == event.colorDetail.paintId }
            updateState(GalleryItemsState(items.toList()))
            emitUiState(EmptyStateEvent(items.isEmpty()))
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onReceiveColorProgressEvent(event: ColorProgressChangeEvent) {
        // Only events for finished colorings are handled. Each one is inserted at index 0, so the
        // newest appears first.
        if (!event.colorDetail.colorAttribute.finished) return
        synchronized(items) {
            items.add(0, MyGalleryData(
                event.colorDetail.paintId,
                event.colorDetail.colorBean,
                event.colorDetail.colorAttribute
            ))
            updateState(GalleryItemsState(items.toList()))
            emitUiState(EmptyStateEvent(items.isEmpty()))
        }
    }
}
