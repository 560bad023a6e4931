// Stand-in for an SDK's value tracker factory (renamed in the tree): one tracker per name.
package trackers

class TrackerFactory {
    private val trackers = HashMap<String, Tracker>()

    fun create(name: String): Tracker? = trackers.getOrPut(name) { Tracker(name) }
}
