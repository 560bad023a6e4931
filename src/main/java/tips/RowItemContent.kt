/*
 * Bundles the paint screen's group list and selection state into the per-index lambda that its
 * lazy row calls.
 */
package tips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.color3.ColorGroupInfo
import app.tips.GroupItem

/**
 * One cell of the paint screen's colour group row: the group at the index, drawn selected when it is the
 * selected group, reporting clicks to [onClick].
 */
class RowItemContent(
    val groups: SnapshotStateList<Any?>,
    val selected: State<*>,
    val exploded: State<*>,
    val onExplode: () -> Unit,
    val onClick: (Any?) -> Unit,
) {
    /**
     * Reading selected.value inside the composable makes a selection change recompose the cells;
     * each entry is cast to ColorGroupInfo, so the list must hold only those.
     */
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
        GroupItem(Modifier, groups[index] as ColorGroupInfo, selected.value as ColorGroupInfo?, onClick)
    }
}
