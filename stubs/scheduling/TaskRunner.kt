// Stand-in for an SDK task runner (renamed in the tree): its handler, flushed on request.
package scheduling

class TaskRunner(val handler: Handler) {
    fun interface Handler {
        fun flush()
    }
}
