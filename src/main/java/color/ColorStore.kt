/*
 * Shared mutable holder; it is null until a screen sets the current picture.
 */
package color

import com.melnelia.housecolor.model.ColorDetail

/** The picture the colour screens show. */
object ColorStore {
    var currentDetail: ColorDetail? = null
}
