package app.size

/**
 * Represents a size given by its width and height.
 *
 * @param width  - The width.
 * @param height - The height.
 */
data class Size2(
    val width: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2,
    val height: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.f_2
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
