/*
 * Groups a region id with its color, vertex, texture and animation float arrays and its line
 * width.
 */
package app.mosaic

class VertexData(
    val regionId: Int,
    val regionColorArray: FloatArray,
    val filledColorArray: FloatArray,
    val vertexArray: FloatArray,
    val textureArray: FloatArray,
    val animArray: FloatArray,
    val lineWidth: Float,
)
