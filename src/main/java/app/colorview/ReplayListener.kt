/*
 * Both callbacks are abstract, so every implementer must supply both.
 */
package app.colorview

/** Told by a ColorView as its replay of a picture's fills goes on and when it has ended. */
interface ReplayListener {
    fun onReplayProgress(filled: Int, total: Int)

    fun onReplayEnd()
}
