package app.startup

class ShapedBuffer(var shape: IntArray) {
    /**
     * size and data are fixed at construction, so reassigning shape later updates neither.
     */
    var size: Int = b1.e.w(shape)

    /**
     * The values that comprise the buffer.
     */
    var data = FloatArray(size)
}
