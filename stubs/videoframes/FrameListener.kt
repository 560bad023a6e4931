// Stand-in for Media3's frame-rendered listener (renamed in the tree).
package videoframes

interface FrameListener {
    fun onFrameRendered(presentationTimeUs: Long, nanoTime: Long)
}
