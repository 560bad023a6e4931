package app.rangeslider

/** Restores a [PageState] from its saved list, or converts a number to a float. */
class RangeValueConverter private constructor(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // Expects the two-element list written by RangeSliderLambda.saver. A shorter list
            // throws IndexOutOfBoundsException.
            val list = value as List<*>
            PageState(
                (list[0] as Number).toInt(),
                (list[1] as Number).toInt()
            )
        }
        else -> (value as Number).toFloat()
    }
    companion object {
        @JvmField val FROM_LIST = RangeValueConverter(0)
        @JvmField val TO_FLOAT = RangeValueConverter(1)
    }
}
