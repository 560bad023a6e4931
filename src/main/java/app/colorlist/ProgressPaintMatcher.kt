/*
 * A predicate that matches gallery entries to the coloring in a progress event by paintId.
 */
package app.colorlist

import com.melnelia.housecolor.event.ColorProgressChangeEvent
import com.melnelia.housecolor.model.MyGalleryData

class ProgressPaintMatcher(
    private val event: ColorProgressChangeEvent,
    private val matcher: Int
) : (MyGalleryData) -> Boolean {
    override fun invoke(itMyGalleryData: MyGalleryData): Boolean {
        // Both branches make the same comparison, so matcher does not change the result.
        return when(matcher) {
            0 -> itMyGalleryData.paintId == event.colorDetail.paintId
            else -> itMyGalleryData.paintId == event.colorDetail.paintId
        }
    }
}
