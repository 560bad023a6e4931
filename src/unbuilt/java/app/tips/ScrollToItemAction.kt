package app.tips

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.color3.ColorGroupInfo
import kotlin.ranges.coerceIn

suspend fun ScrollToItemAction(items: SnapshotStateList<ColorGroupInfo>, listState: LazyListState, targetState: State<ColorGroupInfo?>) {
    // This is -1 when targetState is null or nothing matches. Any scroll below clamps it to 0.
    val index=items.indexOfFirst {
        val value = targetState.value
        if (value != null) {
            it.groupIndex == value.groupIndex
        } else false
    }
    val itemCount = listState.layoutInfo.totalItemsCount
    // With no items, coerceIn(0, -1) would throw, so return first.
    if (itemCount == 0) return
    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
    // Nothing is laid out yet, so jump straight to the target.
    if(lastVisibleItem==null){
        listState.animateScrollToItem(index.coerceIn(0,itemCount-1))
        return
    }
    val lastVisibleIndex=lastVisibleItem.index
    // Target is above the viewport: land one item before it.
    if(listState.firstVisibleItemIndex>index){
        listState.animateScrollToItem((index-1).coerceIn(0,itemCount-1))
        return
    }
    // With first=3, last=7 and index=9, delta is 3 (goes to 6), or 4 (goes to 7) when g.r is
    // false.
    if(index>lastVisibleIndex){
        val delta=if(isFullyVisible(listState, lastVisibleIndex)){
            index-lastVisibleIndex+1
        }else{
            index-lastVisibleIndex+2
        }
        listState.animateScrollToItem((listState.firstVisibleItemIndex+delta).coerceIn(0,itemCount-1))
        return
    }
    if(index== listState.firstVisibleItemIndex){
        if(!isFullyVisible(listState, index)){
            listState.animateScrollToItem((index-1).coerceIn(0,itemCount-1))
        }
        return
    }
    if(index ==lastVisibleIndex){
        if(!isFullyVisible(listState, index)){
            listState.animateScrollToItem((listState.firstVisibleItemIndex+2).coerceIn(0,itemCount-1))
        }
        return
    }
}

/** Whether the item at [index] lies wholly inside the list's viewport. */
private fun isFullyVisible(listState: LazyListState, index: Int): Boolean {
    val info = listState.layoutInfo
    val item = info.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    return item.offset >= info.viewportStartOffset && item.offset + item.size <= info.viewportEndOffset
}
