package app.gallery.tabs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** Empty-state content for the finished and in-progress gallery pages. */
internal object EmptyStateSlot {
    /**
     * Held in an object, so each page gets the same lambda instance on every recomposition.
     */
    val finished: @Composable BoxScope.() -> Unit = { EmptyGallery(isInProgress = false) }
    val inProgress: @Composable BoxScope.() -> Unit = { EmptyGallery(isInProgress = true) }
}
