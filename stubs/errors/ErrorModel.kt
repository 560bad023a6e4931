// Stand-in for DivKit's error monitor model (renamed in the tree; DivKit is not built here): the current errors
// and warnings and the snapshot the monitor view shows.
package errors

class ErrorModel {
    data class Snapshot(
        val errorCount: Int = 0,
        val warningCount: Int = 0,
        val errorText: String? = null,
        val warningText: String? = null,
    )

    val model: MutableList<Any?> = ArrayList()
    val display: MutableList<Any?> = ArrayList()
    var snapshot = Snapshot()
        private set

    fun updateSnapshot(value: Snapshot) {
        snapshot = value
    }
}
