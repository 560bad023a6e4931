/*
 * Returns a grid-item lambda that draws one gallery entry with PaintItem, choosing the action
 * handler's mode from flags.
 */
package app.gallery.tabs

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.ColorActionHandler
import app.launch.SplashViewModel
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.MyGalleryData

internal fun GalleryItemSlot(
    data: MyGalleryData,
    index: Int,
    onClick: SplashViewModel,
    flags: Int,
): @Composable LazyGridItemScope.() -> Unit = {
    val sourceData = ColorSourceData("My", index + 1)
    when (flags) {
        // The source position is one-based, so index 0 becomes ColorSourceData("My", 1). flags 0
        // selects mode 4, and any other value selects mode 5.
        0 -> PaintItem(data, sourceData, Modifier, ColorActionHandler(mode = 4, listener = onClick))
        else -> PaintItem(data, sourceData, Modifier, ColorActionHandler(mode = 5, listener = onClick))
    }
}
