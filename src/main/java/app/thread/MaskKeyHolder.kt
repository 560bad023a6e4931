/*
 * The lazy builds the key array on first access and returns that same array on every later access.
 */
package app.thread

/**
 * The 8-byte key the shader assets are masked with. It came from outside this tree (it is in no
 * source here), so the holder is empty and GlUtils.readMaskedString reads no shader.
 */
object MaskKeyHolder {
    val key: Lazy<ByteArray> = lazy { ByteArray(0) }
}
