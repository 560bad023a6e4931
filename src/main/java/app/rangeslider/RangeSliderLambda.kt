/*
 * Provides three fixed function objects, chosen by kind. Kinds 0 and 1 are empty composable bodies
 * that only skip their group. Kind 2 saves a PageState as the list [offset, minOffset], which
 * RangeValueConverter.FROM_LIST reads back in the same order.
 */
package app.rangeslider

import androidx.compose.runtime.Composer

/** Empty composable content bodies and the save function of the [PageState] saver. */
class RangeSliderLambda private constructor(
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val composer = p1 as Composer
            // The group is skipped when the bits under 0xb equal 2 and the composer is skipping.
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // p1 is ignored here.
            val state = p2 as PageState
            listOf(
                state.offsetState.intValue,
                state.minOffset
            )
        }
    }

    companion object {
        @JvmField val content = RangeSliderLambda(0)
        @JvmField val contentAlt = RangeSliderLambda(1)
        @JvmField val saver = RangeSliderLambda(2)
    }
}
