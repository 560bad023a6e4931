// Stand-in for a Play services task registry (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package tasks

class TaskTracker {
    val lock = Any()
    val pendingSources = ArrayList<Any?>()
}
