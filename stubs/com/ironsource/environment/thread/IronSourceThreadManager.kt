// Stand-in for IronSource's thread manager (IronSource is not in the build): R8's latch release.
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

object IronSourceThreadManager {
    @JvmStatic
    fun c(latch: CountDownLatch) {
        latch.countDown()
    }
}
