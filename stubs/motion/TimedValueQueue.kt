// Stand-in for the bundled player's TimedValueQueue (renamed in the tree): values by timestamp.
package motion

import java.util.TreeMap

class TimedValueQueue {
    private val values = TreeMap<Long, Any?>()

    /**
     * Keeps later entries; Media3 clears the queue on an earlier timestamp.
     */
    fun add(timestamp: Long, value: Any?) {
        values[timestamp] = value
    }

    fun pollFloor(timestamp: Long): Any? {
        val entry = values.floorEntry(timestamp) ?: return null
        values.headMap(entry.key, true).clear()
        return entry.value
    }
}
