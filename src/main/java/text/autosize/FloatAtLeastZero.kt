/*
 * Converts any Number to Float and clamps negatives, so -3 gives 0f.
 */
package text.autosize

object FloatAtLeastZero : (Number) -> Float {
    override fun invoke(p1: Number): Float = p1.toFloat().coerceAtLeast(0f)
}
