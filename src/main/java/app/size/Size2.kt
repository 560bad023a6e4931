package app.size

import coil.size.Dimension.Undefined as UndefinedDimension

/**
 * Represents a size given by its width and height.
 *
 * @param width  - The width.
 * @param height - The height.
 */
data class Size2(
    val width: coil.size.Dimension,
    val height: coil.size.Dimension
) {

    /**
     * Prints as "Size", not "Size2", so log lines show the shorter name.
     */
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /** Represents a size whose width and height are [UndefinedDimension]. */
        val ZERO = Size2(UndefinedDimension, UndefinedDimension)
    }
}
