package app.debug2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.debug.DebugHeader
import app.debug.ImageCacheDebugLog

/**
 * Refreshes items with the debug log's current entries.
 */
suspend fun RefreshListLambda(items: SnapshotStateList<DebugHeader>) {
    // Clearing first leaves the list holding exactly the current entries, with no duplicates from
    // earlier runs.
    items.clear()
    // The entries are copied in as they are at this moment. Later changes show up only after
    // another run.
    items.addAll(ImageCacheDebugLog.entries)
}
