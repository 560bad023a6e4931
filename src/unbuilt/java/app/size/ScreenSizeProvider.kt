package app.size

import android.content.Context
import app.imageloader.LoadContinuation
import kotlin.math.max

/**
 * Provides a square size whose sides equal the larger of the screen's width and height in pixels.
 */
internal class ScreenSizeProvider(private val context: Context) : ColorSource {

    override fun create(continuation: LoadContinuation): Any {
        val metrics = context.resources.displayMetrics
        // The larger side keeps the size unchanged on rotation; a 1080x2400 screen gives 2400 by
        // 2400.
        val maxDimension = max(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension(maxDimension)
        return Size2(dimension, dimension)
    }

    /**
     * Two providers are equal when they share one context.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
