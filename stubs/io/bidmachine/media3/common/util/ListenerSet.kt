// Stand-in for BidMachine's copy of Media3's ListenerSet (not in the build): its holder, event and flush helper.
package io.bidmachine.media3.common.util

import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet<T> {
    class ListenerHolder<T>

    fun interface Event<T> {
        fun invoke(listener: T)
    }

    companion object {
        @JvmStatic fun a(holders: CopyOnWriteArraySet<ListenerHolder<Any>?>, eventFlag: Int, event: Event<Any>) {}
    }
}
