/*
 * An immutable holder read only through its accessors. By the formula above, green 1 and blue 2
 * give region 258.
 */
package app.color3

/**
 * One filled region as the session keeps it and `<id>_progress` saves it: the region index of the
 * region map (green * 256 + blue), the colour of its group, and the point that was tapped (0, 0
 * when the region was filled without a tap).
 */
class ColorCell(private val region: Int, private val color: Int, private val x: Int, private val y: Int) {
    fun regionId(): Int = region

    fun color(): Int = color

    fun pointX(): Int = x

    fun pointY(): Int = y
}
