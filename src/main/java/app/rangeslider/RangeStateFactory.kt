/*
 * Creates a PageState at offset 0 whose minOffset starts at Int.MAX_VALUE.
 */
package app.rangeslider

/** Creates the initial [PageState]. */
class RangeStateFactory : Function0<PageState> {
    companion object { @JvmField val DEFAULT = RangeStateFactory() }
    override fun invoke(): PageState = PageState(0, Int.MAX_VALUE)
}
