/*
 * Pairs a loaded drawable with a flag telling whether it was sampled, with equality and hash code
 * computed from both fields together.
 */
package image.fetch

import android.graphics.drawable.Drawable

data class FetchedDrawable(
    val drawable: Drawable,
    val isSampled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is FetchedDrawable) {
            return drawable == other.drawable && isSampled == other.isSampled
        }
        return false
    }

    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + isSampled.hashCode()
    }

}
