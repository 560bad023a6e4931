/*
 * Implementers get no details about the failure through this callback.
 */
package app.encoder

/** Told when an encoder attempt fails, so the next candidate can be tried. */
interface EncoderListener {
    fun stop()
}
