// Stand-in for an SDK's value tracker (renamed in the tree): keeps the values it was given.
package trackers

class Tracker(val name: String) {
    val tracked = ArrayList<Any?>()

    fun track(value: Any?) {
        tracked.add(value)
    }
}
