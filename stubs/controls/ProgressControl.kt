// Stand-in for the IAB library's countdown progress control (renamed in the tree).
package controls

interface ProgressControl {
    fun setProgress(percent: Float, elapsedSeconds: Int, totalSeconds: Int)

    fun onCountdownFinished()
}
