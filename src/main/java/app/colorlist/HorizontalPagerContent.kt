/*
 * Chooses the pager page body: page 0 shows GalleryAltScreen, and every other index shows
 * GalleryScreen.
 */
package app.colorlist

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.gallery.tabs.GalleryAltScreen
import app.gallery.tabs.GalleryScreen

val HorizontalPagerContent: @Composable PagerScope.(page: Int) -> Unit = { page ->
    when(page) {
        0 -> GalleryAltScreen()
        else -> GalleryScreen()
    }
}
