// Stand-in for an SDK progress control (renamed by the decompiler) that app/ui/pressfx/ClickCallback.kt's third branch drives.
package progress

interface ProgressTracker {
    var state: Int

    fun onTimeout(timeout: Long)

    fun onProgress(timeout: Long)

    fun reset()

    fun finish()
}
