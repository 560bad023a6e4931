// Stand-in for the stdlib rounding helper as R8 renamed it (numbers.Ints.toLong = roundToLong).
package numbers

import kotlin.math.roundToLong

object Ints {
    @JvmStatic
    fun toLong(value: Float): Long = value.roundToLong()
}
