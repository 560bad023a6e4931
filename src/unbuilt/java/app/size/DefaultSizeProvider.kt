/*
 * Supplies the same Size2.ZERO for every load, and since that size never differs, any two
 * instances are equal and share one hash code.
 */
package app.size

import app.imageloader.LoadContinuation

/**
 * A [ColorSource] that always provides [Size2.ZERO].
 */
internal class DefaultSizeProvider : ColorSource {

    private val size: Size2 = Size2.ZERO

    override fun create(continuation: LoadContinuation): Any = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is DefaultSizeProvider && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
