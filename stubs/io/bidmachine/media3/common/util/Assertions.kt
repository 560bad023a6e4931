// Stand-in for BidMachine's copy of Media3's Assertions (not in the build): the null check drm/w_2 calls.
package io.bidmachine.media3.common.util

object Assertions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T = reference ?: throw NullPointerException()
}
