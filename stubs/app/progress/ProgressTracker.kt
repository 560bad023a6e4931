// Stand-in for an SDK progress tracker (renamed by the decompiler) that a merged lambda refreshes.
package app.progress

interface ProgressTracker {
    fun refresh()
}
