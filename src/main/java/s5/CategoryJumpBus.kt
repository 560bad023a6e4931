/*
 * Passes category uids through a conflated channel: post never suspends, and an unread uid is
 * replaced by the next one.
 */
package s5

import kotlinx.coroutines.channels.Channel

/** Category uids the library pager should turn to, e.g. from a push; the last one waits if no pager listens. */
object CategoryJumpBus {
    val events = Channel<String>(Channel.CONFLATED)

    fun post(categoryUid: String) {
        events.trySend(categoryUid)
    }
}
