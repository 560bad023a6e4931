// Stand-in for an SDK's pending-work counter (renamed in the tree): completes when the count reaches zero.
package sync

class PendingCounter(var pendingCount: Long) {
    val lock = Any()
    var shutDown = false
    var error: Throwable? = null
    var completed = false
        private set

    fun complete() {
        completed = true
    }
}
