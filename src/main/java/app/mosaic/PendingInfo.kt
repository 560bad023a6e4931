/*
 * Pairs a ColorCell with a flag saying whether to animate it.
 */
package app.mosaic

import app.color3.ColorCell

data class PendingInfo(val coloredInfo: ColorCell, val anim: Boolean)
