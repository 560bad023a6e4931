package app.color3

/**
 * One region of detail.json: the number shown on it (its group), its id (green * 256 + blue in the
 * region map), its padded box, the size its number is drawn at, and its centre.
 */
class ColorCount(
    val count: Int,
    val id: Int,
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int,
    val size: Int,
    val centerX: Int,
    val centerY: Int,
) {
    /** The digits of count, most significant first (as ColorDispatchFunction case 0 splits them). */
    val colors: IntArray by lazy { count.coerceAtLeast(0).toString().map { it - '0' }.toIntArray() }
}
