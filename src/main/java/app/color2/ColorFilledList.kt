/*
 * Color event carrying the cell list and whether the fill should animate.
 */
package app.color2

import app.color3.ColorCell as ColorEntry

data class ColorFilledList(
    val colorList: List<ColorEntry>,
    val filledAnim: Boolean,
) : ColorEvent()
