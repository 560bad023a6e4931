/*
 * Clamps durations under a flag mask. Example: flags 1, value -5, max 100 gives 0; flags 0, value
 * 500 gives 100; flags 3 keeps 500.
 */
package app.util4

/** Bounds for the reported start-up durations. */
object DurationUtils {
    /** Bit 1 keeps [value] at or above 0; unless bit 2 is set, it is also kept at or below [max]. */
    fun clampDelay(flags: Int, value: Long, max: Long): Long {
        var result = value
        if (flags and 1 != 0) result = result.coerceAtLeast(0L)
        if (flags and 2 == 0) result = result.coerceAtMost(max)
        return result
    }
}
